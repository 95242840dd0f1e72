/*
 * Startup screen that never sets a layout. It stores the screen size and the wallpaper size in
 * static fields and creates the app folder on external storage. It then copies the bundled
 * pictures there, opens the main menu and finishes itself.
 */
package com.dravorio.combat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;

import com.dravorio.combat.crop.CropWallpaperActivity;
import com.dravorio.combat.util.CropModeUtil;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.ScreenSizeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 启动页：取屏幕大小，准备文件夹和图片，然后进入主菜单
 */
public class Splash extends Activity {

	public static int SCREWIDTH, SCREHEIGHT;
	public static String tempcutpath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSizeUtil util = new ScreenSizeUtil(this);
		SCREWIDTH = util.getScreenWidth();
		SCREHEIGHT = util.getScreenHeight();

		String sdPath = Puzzle_Life.getSDPath();
		String appDir = sdPath + "/" + Puzzle_Life.pkgName + "/";
		// Created below as a directory, not written as a file.
		tempcutpath = appDir + Puzzle_Life.cuttemppic;

		// 单屏壁纸的大小，桌面没有给出时用屏幕大小
		WallpaperManager manager = WallpaperManager.getInstance(this);
		// For example, with no size hint from the launcher on a 480-pixel-wide screen, the width
		// becomes 480.
		Puzzle_Life.desiredMinimumWidth = manager.getDesiredMinimumWidth() > 0 ? manager.getDesiredMinimumWidth() : SCREWIDTH;
		Puzzle_Life.desiredMinimumHeight = manager.getDesiredMinimumHeight() > 0 ? manager.getDesiredMinimumHeight() : SCREHEIGHT;
		Puzzle_Life.singleStatus = CropModeUtil.getCropMode(this) == CropWallpaperActivity.CROP_MODE.SINGLE;

		if (sdPath != null) {// 没有sd卡时不建文件夹，也不复制图片
			new File(tempcutpath).mkdirs();
			copyLocalPic(appDir + Puzzle_Life.localcopypic);
		}

		startActivity(new Intent(this, FirstActivity.class));
		// Finishing removes the splash from the back stack, so back from the menu does not come
		// here again.
		finish();
	}

	/**
	 * 把assets中自带的图片复制到本地图片文件夹，已有的不再复制
	 */
	private void copyLocalPic(String localpic) {
		// Made before the assets are listed so each new File(localpic, name) has a parent; an
		// existing folder is left as it is.
		new File(localpic).mkdirs();
		try {
			for (String name : getAssets().list("localpic")) {
				File file = new File(localpic, name);
				// Files match by name only, so a bundled picture never overwrites a file of the
				// same name already in the folder.
				if (file.exists()) {
					continue;
				}
				InputStream in = getAssets().open("localpic/" + name);
				try {
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[1024];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
					} finally {
						out.close();
					}
				} catch (IOException e) {
					file.delete();// 复制了一半的图片不留下，下次启动再复制
					// Rethrowing ends the loop at the first failure; the outer catch only logs it,
					// and the remaining pictures wait for a later start.
					throw e;
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Lets the user browse image files found in a folder on external storage, then start a puzzle game
 * with the current image or crop it and set it as the wallpaper. getImagePathFromSD fills the
 * static picpath list, and the static Puzzle_Life.point indexes into it. setbitmap needs both to
 * be ready, and each navigation button moves point and calls setbitmap again. Starting a game
 * opens a popup whose listener reads the Puzzle_Life type and music state set by its own buttons.
 * Setting the wallpaper launches the crop activity with request code 2 and finishes in
 * onActivityResult, which reads the same tmpSavePath the crop wrote to.
 */
package com.dravorio.combat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dravorio.combat.ads.AdsUtil;
import com.dravorio.combat.cash.ImageDownLoader;
import com.dravorio.combat.crop.CropWallpaperActivity;
import com.dravorio.combat.crop.CropWallpaperActivity.CROP_MODE;
import com.dravorio.combat.picc.PhotoViewAttacher;
import com.dravorio.combat.picc.PhotoViewAttacher.OnPhotoTapListener;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.ScreenSizeUtil;
import com.dravorio.combat.util.WallpaperUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ForSelectPic extends Activity implements OnClickListener {
	/**
	 * Static, so it keeps its contents between instances of this activity. It is created as an
	 * ArrayList, which is why the casts to ArrayList for the intent extras hold.
	 */
	static List<String> picpath = new ArrayList<String>();
	Button nextch, lastch, beggame, setwallpaper;
	ImageView choimage;// 显示的图片
	Bitmap bitmap;
	private PhotoViewAttacher mAttacher;// 为显示的图片添加视图，可放大缩小
	SelectPicPopupWindow menuWindow; // 弹出选择游戏难度的页面

	private AdView adView;
	ImageDownLoader mImageDownLoader;
	/**
	 * Set on each wallpaper click before the crop starts and read back in onActivityResult, so
	 * both sides use the same file.
	 */
	String tmpSavePath;
	/** 游戏选择弹出窗口的点击监听 */
	private OnClickListener itemsOnClick = new OnClickListener() {

		public void onClick(View v) {

			// The nomal/hard and voice/novoice buttons only record a choice in Puzzle_Life and
			// leave the popup open; the two start buttons read that choice, launch a game and
			// dismiss the popup.
			switch (v.getId()) {
			case R.id.btn_take_photo:// 点击开始游戏按钮
				AdsUtil.setStr_Ads_ringSetWP(AdsUtil.strAds_puzzle);

				// Both intents carry the current image path, the full list and its index, but only
				// one is started: Game when Puzzle_Life.gettype() is 0, Gamehard otherwise.
				Intent intent = new Intent(ForSelectPic.this, Game.class);
				intent.putExtra("url", picpath.get(Puzzle_Life.point));
				intent.putStringArrayListExtra("path", (ArrayList<String>) picpath);
				intent.putExtra("poi", Puzzle_Life.point);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				Intent intent_two = new Intent(ForSelectPic.this, Gamehard.class);
				intent_two.putExtra("url", picpath.get(Puzzle_Life.point));
				intent_two.putStringArrayListExtra("path", (ArrayList<String>) picpath);
				intent_two.putExtra("poi", Puzzle_Life.point);
				intent_two.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				Puzzle_Life.setstyle(0);
				System.out.println("getResources().getString(R.string.nomals)=" + getResources().getString(R.string.nomals));
				// 游戏难度选择
				if (Puzzle_Life.gettype() == 0) {
					// 普通难度
					startActivity(intent);

				} else {
					// 难度
					startActivity(intent_two);
				}
				menuWindow.dismiss();// 关闭弹出窗口
				break;
			case R.id.btn_pick_photo:// 简单游戏
				AdsUtil.setStr_Ads_ringSetWP(AdsUtil.strAds_puzzle);
				Intent intent_e = new Intent(ForSelectPic.this, Gameeasy.class);
				intent_e.putExtra("url", picpath.get(Puzzle_Life.point));
				intent_e.putStringArrayListExtra("path", (ArrayList<String>) picpath);
				intent_e.putExtra("poi", Puzzle_Life.point);
				intent_e.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// judge gameegorhard

				Puzzle_Life.setstyle(1);
				// The easy button always opens Gameeasy; the type only picks the choice value, 3
				// for type 0 and 4 otherwise.
				if (Puzzle_Life.gettype() == 0) {
					// 普通难度
					Puzzle_Life.setchoice(3);
					startActivity(intent_e);

				} else {
					// 难度
					Puzzle_Life.setchoice(4);
					startActivity(intent_e);

				}
				menuWindow.dismiss();
				break;

			case R.id.nomal:// 普通游戏
				Puzzle_Life.settype(0);
				break;
			case R.id.hard:// 难游戏
				Puzzle_Life.settype(1);
				break;

			case R.id.voice:// 有声游戏
				Puzzle_Life.music = 1;
				break;
			case R.id.novoice:// 静音游戏
				Puzzle_Life.music = 0;
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choicepic);
		mImageDownLoader = ImageDownLoader.getShareImageDownLoader();

		// picpath must be filled here, before setbitmap at the end of onCreate reads it.
		getImagePathFromSD();// 获得本地SD卡上图片的路径

		// ad
		adView = new AdView(this);
		// A banner ad is added into linLayoutAds and loaded with a default request.
		adView.setAdUnitId(AdsUtil.loctal);
		adView.setAdSize(AdSize.BANNER);
		LinearLayout linLayoutAds = (LinearLayout) findViewById(R.id.linLayoutAds);
		linLayoutAds.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		choimage = (ImageView) findViewById(R.id.choimage);

		lastch = (Button) findViewById(R.id.lastch);
		lastch.setOnClickListener(this);

		nextch = (Button) findViewById(R.id.nextch);
		nextch.setOnClickListener(this);

		beggame = (Button) findViewById(R.id.beggame);
		beggame.setOnClickListener(this);

		setwallpaper = (Button) findViewById(R.id.setwallpaper);
		setwallpaper.setOnClickListener(this);

		setbitmap();

		System.out.println("GuidActivity.SCREHEIGHT:" + Splash.SCREHEIGHT
				+ "---" + "GuidActivity.SCREWIDTH:" + Splash.SCREWIDTH);
	}

	/**
	 * 监听手机返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens FirstActivity with CLEAR_TOP, empties the image loader's memory cache and
		// finishes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			Intent intent = new Intent(this, FirstActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mImageDownLoader.clearCache();   // 把内存空间清空
			startActivity(intent);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the image at Puzzle_Life.point from the loader's cache. The index is pulled back to
	 * the last image when the list has shrunk, e.g. point 5 with 3 images becomes 2.
	 */
	public void setbitmap() {
		if (picpath.isEmpty()) {// 没有图片时不能开始游戏或设置壁纸
			beggame.setEnabled(false);
			setwallpaper.setEnabled(false);
			return;
		}
		if (Puzzle_Life.point >= picpath.size()) {// 图片变少时显示最后一张
			Puzzle_Life.point = picpath.size() - 1;
		}
		System.out.println("picpath.get(point):" + picpath.get(Puzzle_Life.point));

		bitmap = mImageDownLoader.showCacheBitmap(picpath
				.get(Puzzle_Life.point));

		choimage.setImageBitmap(bitmap);
		// A new attacher is made for each shown image so the current bitmap can be zoomed,
		// fit-centred.
		mAttacher = new PhotoViewAttacher(choimage);
		mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}

	private class PhotoTapListener implements OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lastch:
			System.out.println("point:" + Puzzle_Life.point);
			// Steps back only while point is at least 1, so it never goes below 0; at the first
			// image a toast is shown instead.
			if (Puzzle_Life.point >= 1) {
				System.out.println("有没有执行");
				--Puzzle_Life.point;
				setbitmap();
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.toppic),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.beggame:
			// A new popup is built on each click, wired to itemsOnClick, and shown at the bottom
			// centre of the main layout.
			menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
			// 显示窗口
			menuWindow.showAtLocation(findViewById(R.id.main),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.setwallpaper:
			
			tmpSavePath  = Splash.tempcutpath+"jjj.jpg";
			setClipWallpaper();
			break;
		case R.id.nextch:
			System.out.println("大小picpath：" + picpath);
			// The upper bound is size-1. With an empty list that is -1, so point 0 fails the test
			// and only the toast appears.
			if (Puzzle_Life.point < picpath.size() - 1) {
				++Puzzle_Life.point;
				setbitmap();
			} else {

				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.endpic),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	private void setClipWallpaper() {
		AdsUtil.setStr_Ads_ringSetWP(AdsUtil.strAds_setting);

		ScreenSizeUtil util = new ScreenSizeUtil(this);
		int screenWidth = util.getScreenWidth();
		int screenHeight = util.getScreenHeight();

		CropWallpaperActivity.CROP_MODE cropMode;
		
		// Scroll mode is the default; single mode is used only when Puzzle_Life.singleStatus is
		// set.
		cropMode = CropWallpaperActivity.CROP_MODE.SCROLL;
		
			if (Puzzle_Life.singleStatus)
				cropMode = CropWallpaperActivity.CROP_MODE.SINGLE;
		
		boolean scroll = cropMode == CropWallpaperActivity.CROP_MODE.SCROLL;

		System.out.println("有没设置壁纸之前的图片绝对路径：" + picpath.get(Puzzle_Life.point));
		// In scroll mode the requested width is twice the screen, e.g. a 720x1280 screen gives
		// aspect and output 1440x1280, while single mode keeps 720x1280.
		Intent intent = cropImage(picpath.get(Puzzle_Life.point), tmpSavePath,
				scroll ? screenWidth * 2 : screenWidth, screenHeight,
				scroll ? screenWidth * 2 : screenWidth, screenHeight, cropMode);
		// Request code 2 matches the only case onActivityResult handles.
		startActivityForResult(intent, 2);

	}

	/**
	 * Packs the source path, aspect, output size, output file Uri, JPEG format name and crop mode
	 * as extras under fixed keys for CropWallpaperActivity; desPath is turned into a file Uri.
	 */
	public Intent cropImage(String srcPath, String desPath, int aspectX,
			int aspectY, int outputX, int outputY, CROP_MODE cropMode) {
		Intent intent = new Intent(this, CropWallpaperActivity.class);
		Bundle extras = new Bundle();
		extras.putString("data", srcPath);
		extras.putInt("aspectX", aspectX);
		extras.putInt("aspectY", aspectY);
		extras.putInt("outputX", outputX);
		extras.putInt("outputY", outputY);
		extras.putParcelable("output", Uri.fromFile(new File(desPath)));
		extras.putString("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		extras.putSerializable("crop_mode", cropMode);
		intent.putExtras(extras);
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results go to the default handling and leave the wallpaper
		// unchanged.
		if (resultCode != RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		ScreenSizeUtil util = new ScreenSizeUtil(this);

		switch (requestCode) {
		case 2:
			// Any failure while decoding or setting the wallpaper is only printed; the user then
			// sees no toast.
			try {
				Bitmap bitmaps = BitmapFactory.decodeFile(tmpSavePath);
				if (bitmaps == null) {// 裁剪的图片读不出时不动壁纸
					break;
				}
				WallpaperManager manager = WallpaperManager.getInstance(this);
				// Single mode sets a bitmap reshaped by WallpaperUtil and recycles that copy.
				// Otherwise the wallpaper manager is asked for the crop's own size, so a
				// double-width crop keeps its full width.
				if (Puzzle_Life.singleStatus) {
					// get new bitmap, includes bitmap and status
					Bitmap mBitmap = WallpaperUtil.AutoClipSingleBitmapForCut(bitmaps);
					manager.setBitmap(mBitmap);
					mBitmap.recycle();
				} else {
					manager.suggestDesiredDimensions(bitmaps.getWidth(), bitmaps.getHeight());
					manager.setBitmap(bitmaps);
				}
				if (bitmaps != null) {
					Toast.makeText(this, R.string.setWallTitle,
							Toast.LENGTH_LONG).show();
					bitmaps.recycle();
					bitmaps = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * get the paths of all files in the local picture folder on the SD card
	 * 
	 * @return
	 */
	public static List<String> getImagePathFromSD() {
		// The list is cleared before each scan, so calling this again replaces its contents rather
		// than appending.
		if( picpath != null) {
			picpath.clear();
		}
		 // 建立一个文件类对象 关联到SD卡文件夹
		File mFile = new File(Puzzle_Life.getSDPath()+"/"+Puzzle_Life.getPkgName()+"/"+Puzzle_Life.localcopypic); // 定义文件路径
		
		// listFiles returns null when the folder is missing or cannot be read; the list then stays
		// empty.
		File[] files = mFile.listFiles(); // 将所有文件存入到路径中
		if (files != null) {
			
		for (int i = 0; i < files.length; i++) {
				File file = files[i];
				
				// Only names with an accepted image extension are kept, in the order listFiles
				// returns, which is not sorted.
				if (checkIsImageFile(file.getPath())) {
					// 打印图片路径
					Log.v("local", file.getPath());
					picpath.add(file.getPath());
					}
			}
		}

		return picpath;
	}

	/**
	 * 判断当前图片是否是 jpg、gif、png、jpeg或bmp格式
	 * 
	 * 
	 * @param fName
	 * @return booleans
	 */
	private static boolean checkIsImageFile(String fName) {
		boolean isImageFormat = false;
		// 获取扩展名
		String FileEnd = fName.substring(fName.lastIndexOf(".") + 1,
				fName.length());

		// The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
		// whole name is compared. E.g. "a.JPG" gives "JPG", accepted because the match ignores
		// case, while "photo" is rejected.
		if (FileEnd.equalsIgnoreCase("jpg") || FileEnd.equalsIgnoreCase("gif")
				|| FileEnd.equalsIgnoreCase("png") || FileEnd.equalsIgnoreCase("jpeg")
				|| FileEnd.equalsIgnoreCase("bmp")) {
			isImageFormat = true;
		}
		return isImageFormat;
	}

}

/*
 * Robolectric tests for the crop screens: a wallpaper crop started from ForSelectPic and saved as
 * a JPEG that then becomes the wallpaper, mode buttons that change the frame's shape and output
 * size, dragging that keeps the frame inside the picture, and the rect-only variant. Most tests
 * feed CropWallpaperActivity the intent built by picture(), a 600x600 source split red and blue so
 * saved pixels show which part was cut.
 */
package com.dravorio.combat.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.combat.ForSelectPic;
import com.dravorio.combat.R;
import com.dravorio.combat.Splash;
import com.dravorio.combat.crop.CropWallpaperActivity.CROP_MODE;
import com.dravorio.combat.util.CropModeUtil;
import com.dravorio.combat.util.Puzzle_Life;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

	/**
	 * Output file named in picture()'s intent; the last test checks it is never written when the
	 * crop is cancelled.
	 */
	private final File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// point is a Puzzle_Life static that other tests change, so it is reset here.
		Puzzle_Life.point = 0;
	}

	/** 600x600, left half red, right half blue; frame 1:2, output 100x200, through Puzzle_Life.cropImage */
	private Intent picture() throws Exception {
		int[] px = new int[600 * 600];
		for (int i = 0; i < px.length; i++) {
			// i % 600 is the column, so columns 0-299 are red and 300-599 blue.
			px[i] = i % 600 < 300 ? Color.RED : Color.BLUE;
		}
		File src = new File(out.getParent(), "src.png");
		FileOutputStream os = new FileOutputStream(src);
		Bitmap.createBitmap(px, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
		// Returns the intent that starts the crop from src to out.
		return Puzzle_Life.getInstance().cropImage(src.getPath(), out.getPath(), 1, 2, 100, 200, CROP_MODE.SCROLL);
	}

	private static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void savesJpegAndSelectPicSetsWallpaper() throws Exception {
		// Creating the splash sets tempcutpath and the screen statics this test reads.
		Robolectric.buildActivity(Splash.class).create();
		Puzzle_Life.desiredMinimumWidth = Splash.SCREWIDTH + 100; // 与裁剪大小区分
		File jpg = new File(Splash.tempcutpath + "jjj.jpg");
		for (boolean single : new boolean[] { false, true }) {
			Puzzle_Life.singleStatus = single;
			// Deleted first so the checks below read only this pass's output.
			jpg.delete();
			ForSelectPic select = Robolectric.buildActivity(ForSelectPic.class).setup().get();
			select.findViewById(R.id.setwallpaper).performClick();
			// The setwallpaper button starts the crop for a result; its intent is replayed into a
			// real crop activity here.
			Intent intent = shadowOf(select).getNextStartedActivityForResult().intent;
			CropWallpaperActivity crop = start(CropWallpaperActivity.class, intent);
			crop.findViewById(R.id.save).performClick();
			assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

			FileInputStream in = new FileInputStream(jpg);
			assertEquals(0xFFD8, in.read() << 8 | in.read()); // JPEG 开头
			in.close();
			Bitmap saved = BitmapFactory.decodeFile(jpg.getPath());
			assertEquals(intent.getIntExtra("outputX", 0), saved.getWidth());
			assertEquals(intent.getIntExtra("outputY", 0), saved.getHeight());

			// Handing the crop's result back makes ForSelectPic set the saved JPEG as wallpaper:
			// sized to the desired minimum in single mode, at its own size in scroll mode.
			shadowOf(select).receiveResult(intent, Activity.RESULT_OK, null);
			Bitmap wall = shadowOf(WallpaperManager.getInstance(select)).getBitmap(WallpaperManager.FLAG_SYSTEM);
			assertEquals(single ? Puzzle_Life.desiredMinimumWidth : saved.getWidth(), wall.getWidth());
			assertEquals(single ? Puzzle_Life.desiredMinimumHeight : saved.getHeight(), wall.getHeight());
			assertEquals(select.getString(R.string.setWallTitle), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void unreadableCropLeavesTheWallpaper() throws Exception {
		Robolectric.buildActivity(Splash.class).create();
		Puzzle_Life.singleStatus = true;
		WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		// A known 10x10 wallpaper, so any change made by the result would show.
		manager.setBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		FileOutputStream jpg = new FileOutputStream(Splash.tempcutpath + "jjj.jpg");
		// A single zero byte, so jjj.jpg exists but cannot be decoded as an image.
		jpg.write(0);
		jpg.close();
		ForSelectPic select = Robolectric.buildActivity(ForSelectPic.class).setup().get();
		select.findViewById(R.id.setwallpaper).performClick();
		// The result is delivered without running a crop, so ForSelectPic reads the one-byte file.
		shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(10, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void modeButtonsSetFrameOutputAndSavedMode() throws Exception {
		CropWallpaperActivity crop = start(CropWallpaperActivity.class, picture());
		CropImageView view = crop.findViewById(R.id.image);
		// Single mode sets a 320:470 frame, saves that mode and sets singleStatus; scroll mode
		// below sets 640:470 and clears it.
		crop.findViewById(R.id.mask_single_mode).performClick();
		Rect r = view.getCropRect();
		assertEquals(320f / 470, (float) r.width() / r.height(), 0.01);
		assertEquals(CROP_MODE.SINGLE, CropModeUtil.getCropMode(crop));
		assertTrue(Puzzle_Life.singleStatus);

		crop.findViewById(R.id.mask_scroll_mode).performClick();
		r = view.getCropRect();
		assertEquals(640f / 470, (float) r.width() / r.height(), 0.01);
		assertEquals(CROP_MODE.SCROLL, CropModeUtil.getCropMode(crop));
		assertFalse(Puzzle_Life.singleStatus);
		// The saved size follows the mode, 640x470, not the 100x200 asked for in the intent.
		crop.findViewById(R.id.save).performClick();
		Bitmap saved = BitmapFactory.decodeFile(out.getPath());
		assertEquals(640, saved.getWidth());
		assertEquals(470, saved.getHeight());
	}

	/**
	 * Presses at the view's centre and moves by dx without lifting, as a partial drag.
	 */
	private static void drag(View v, float dx) {
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y, 0));
	}

	@Test
	public void dragMovesFrameInsidePicture() throws Exception {
		CropWallpaperActivity crop = start(CropWallpaperActivity.class, picture());
		CropImageView view = crop.findViewById(R.id.image);
		// A 1:2 frame at full height 600 is 300 wide and starts centred: left = (600 - 300) / 2 =
		// 150.
		assertEquals(new Rect(150, 0, 450, 600), view.getCropRect());
		drag(view, -20);
		Rect r = view.getCropRect();
		assertTrue(r.left > 0 && r.left < 150 && r.width() == 300);
		// Far drags are clamped: the frame stops at either edge and keeps its 300-pixel width.
		drag(view, -1000);
		assertEquals(new Rect(0, 0, 300, 600), view.getCropRect());
		drag(view, 1000);
		assertEquals(new Rect(300, 0, 600, 600), view.getCropRect());

		// The 8 tolerance on the red channel allows for JPEG loss in the 100x200 output.
		crop.findViewById(R.id.save).performClick();
		Bitmap saved = BitmapFactory.decodeFile(out.getPath());
		assertEquals(0, Color.red(saved.getPixel(0, 0)), 8); // 只有右半边的蓝色
		assertEquals(0, Color.red(saved.getPixel(99, 199)), 8);
	}

	@Test
	public void rectActionHidesModesAndBackCancels() throws Exception {
		// The manifest routes CropRectActivity.ACTION to CropRectActivity.
		assertEquals(CropRectActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(new Intent(CropRectActivity.ACTION), 0).activityInfo.name);
		for (Class<? extends CropWallpaperActivity> cls : Arrays.asList(CropRectActivity.class, CropWallpaperActivity.class)) {
			CropWallpaperActivity crop = start(cls, picture());
			// The rect variant hides the mode buttons; both variants cancel on back without
			// writing out.
			assertEquals(cls == CropRectActivity.class ? View.GONE : View.VISIBLE,
					crop.findViewById(R.id.crop_mode_select_container).getVisibility());
			crop.findViewById(R.id.crop_back).performClick();
			assertTrue(crop.isFinishing());
			assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		}
		assertFalse(out.exists());
	}
}

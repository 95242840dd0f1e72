/*
 * Crops and resizes bitmaps onto wallpaper-sized canvases, taking target dimensions from
 * Puzzle_Life's static fields. It also saves bitmaps as JPEG to external storage and reads a
 * stream into bytes with each byte's nibbles swapped. Each clip method allocates a new ARGB_8888
 * bitmap and draws the source into it through a source and a destination rectangle, leaving the
 * input bitmap unchanged.
 */
package com.dravorio.combat.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperUtil {

	public static final int NORMAL_SCREEN_WIDTH = 320;
	public static final int NORMAL_SCREEN_HEIGHT = 480;

	public static final int LARGE_SCREEN_WIDTH = 480;
	public static final int LARGE_SCREEN_HEIGHT = 800;


	public static Bitmap AutoClipSingleBitmapForCut(Bitmap bmBackground) {
		
		if (bmBackground != null) {
			
			Bitmap bmDesired = Bitmap.createBitmap(Puzzle_Life.desiredMinimumWidth,
					Puzzle_Life.desiredMinimumHeight, Bitmap.Config.ARGB_8888);
				
			// The source keeps its width and is centred horizontally, while its height is
			// stretched to the desired height. For example, a desired width of 960 and a source
			// 480 wide give offsetx 240, so the source is drawn at 240..720. A source wider than
			// the target gives a negative offset, and both edges are cut off.
			int offsetx = (Puzzle_Life.desiredMinimumWidth - bmBackground.getWidth()) / 2;
			Canvas canvas = new Canvas(bmDesired);

			Rect fsrc = new Rect();
			Rect fdst = new Rect();

			fsrc.left = 0;
			fsrc.top = 0;
			fsrc.right = bmBackground.getWidth();
			fsrc.bottom = bmBackground.getHeight();

			fdst.left = offsetx;
			fdst.top = 0;
			fdst.right = offsetx + bmBackground.getWidth();
			fdst.bottom = Puzzle_Life.desiredMinimumHeight;

			canvas.drawBitmap(bmBackground, fsrc, fdst, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();

			bmBackground = bmDesired;
		}

		return bmBackground;
	}

	public static Bitmap AutoClipSingleBitmap(Bitmap bmBackground,
			int currentWidth) {
		if (bmBackground != null) {
			Bitmap bmDesired = Bitmap.createBitmap(Puzzle_Life.desiredMinimumWidth,
					Puzzle_Life.desiredMinimumHeight, Bitmap.Config.ARGB_8888);
			// picWidth is the source slice whose aspect ratio matches currentWidth to the desired
			// height. For example, a 1000×800 source with currentWidth 480 and desired height 800
			// gives picWidth 480 and offsetx 260, and a desired width of 960 gives offsetX2 240,
			// so the middle 480 source pixels land in the middle of the output.
			int picWidth = bmBackground.getHeight() * currentWidth
					/ Puzzle_Life.desiredMinimumHeight;

			int offsetx = (bmBackground.getWidth() - picWidth) / 2;

			int offsetX2 = (Puzzle_Life.desiredMinimumWidth - currentWidth) / 2;

			Canvas canvas = new Canvas(bmDesired);

			Rect fsrc = new Rect();
			Rect fdst = new Rect();

			fsrc.left = offsetx;
			fsrc.top = 0;
			fsrc.right = offsetx + picWidth;
			fsrc.bottom = bmBackground.getHeight();

			fdst.left = offsetX2;
			fdst.top = 0;
			fdst.right = offsetX2 + currentWidth;
			fdst.bottom = Puzzle_Life.desiredMinimumHeight;

			canvas.drawBitmap(bmBackground, fsrc, fdst, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();

			bmBackground = bmDesired;
		}

		return bmBackground;
	}

	public static void saveFile(Bitmap bm, String fileName) throws IOException {
		// mkdir creates only this one directory level, and an existing file with the same name is
		// overwritten.
		String path = Environment.getExternalStorageDirectory() + "/revoeye/";
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File myCaptureFile = new File(path + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			// JPEG quality is fixed at 80, and the finally block closes the stream even if
			// compress throws.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

	public static Bitmap AutoClipBitmap(Bitmap bmBackground, int iScreenWidth,
			int iScreenHeight) {
		// scaleWidth is the source width that matches the screen's aspect ratio at the source's
		// full height; for example, a 480×800 screen and a source 1200 high give 720. Outside
		// single mode both widths double, so 1440 source pixels fill a 960-wide bitmap.
		int scaleWidth = iScreenWidth * bmBackground.getHeight() / iScreenHeight;

		int ivWidth = iScreenWidth;
		if (!Puzzle_Life.singleStatus) {
			scaleWidth *= 2;
			ivWidth *= 2;
		}

		Bitmap bm = Bitmap.createBitmap(ivWidth, iScreenHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		canvas.drawColor(Color.BLACK);

		Bitmap bmScale = ScaleClilpBitmap(bmBackground, scaleWidth, ivWidth,
				iScreenHeight);

		canvas.drawBitmap(bmScale, 0f, 0f, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return bm;
	}

	public static Bitmap ScaleClilpBitmap(Bitmap bmSrc, int scaleWidth,
			int iWidth, int iHeight) {

		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmScale);
		// If the source is narrower than scaleWidth, the offset is clamped to 0 so the slice
		// starts at the left edge.
		int iLeft = (bmSrc.getWidth() - scaleWidth) / 2;
		if (iLeft < 0) {
			iLeft = 0;
		}

		Rect rtSrc = new Rect(iLeft, 0, iLeft + scaleWidth, bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);

		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return bmScale;
	}

	/**
	 * Unlike the other helpers this is an instance method, and it stretches the whole source to
	 * the target size without keeping its aspect ratio.
	 */
	public Bitmap ScaleBitmap(Bitmap bmSrc, int iWidth, int iHeight) {

		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmScale);
		Rect rtSrc = new Rect(0, 0, bmSrc.getWidth(), bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);

		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return bmScale;
	}


	/**
	 * Reads the whole stream into memory in 1024-byte chunks and leaves the input stream open; if
	 * an exception occurs before the copy completes, the result is null. Swapping nibbles turns
	 * 0x3A into 0xA3, and applying the swap twice restores the input.
	 */
	public static byte[] encodeStream(InputStream inputStream) {
		byte temBuff[] = null;
		try {

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			temBuff = outputStream.toByteArray();
			outputStream.close();

			// swap the high and low nibble of every byte
			for (int iIndex = 0; iIndex < temBuff.length; iIndex++) {
				byte tmpByte = temBuff[iIndex];
				temBuff[iIndex] = (byte) (((tmpByte & 0xf0) >> 4) & 0x0f | ((tmpByte & 0x0f) << 4));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return temBuff;
	}


}

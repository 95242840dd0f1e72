/*
 * Decodes image files and rescales or centre-crops bitmaps into new ARGB_8888 bitmaps for caching
 * and wallpaper use. The bitmap-taking methods draw a source rectangle onto a fresh canvas and
 * then recycle the source, so callers must not touch the passed bitmap afterwards. The path-based
 * methods decode the file, some first reading only its bounds to choose a sample size against the
 * 960×800 limits or a target width. Most can return null when decoding fails.
 */
package com.dravorio.combat.cash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;

public class WallpaperUtilss {
	
	/**
	 * These are the limits for ScaleCacheBitmap and ScaleCacheBitmapForPath: an image over either
	 * one is halved in both dimensions.
	 */
	private static final int largeWidth = 960;
	private static final int largeHeight = 800;

	public static Bitmap ScaleClipBitmap(Bitmap bmSrc, int scaleWidth,
			int iWidth, int iHeight){
		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bmScale);
		// This takes a horizontally centred slice scaleWidth wide at full height and stretches it
		// to iWidth×iHeight. For example, a width of 1000 with scaleWidth 600 gives clipX 200 and
		// a right edge of min(1000, 800) = 800.
		int clipX = (bmSrc.getWidth() - scaleWidth) / 2;
		// When scaleWidth exceeds the source width, clipX is clamped to 0 and the right edge to
		// the width, so the whole width is used.
		if (clipX < 0)
			clipX = 0;
		int clipWidth = Math.min(bmSrc.getWidth(), clipX + scaleWidth);
		Rect rtSrc = new Rect(clipX, 0, clipWidth, bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);
		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);

		canvas.restore();
		// The source is recycled here; only the returned new bitmap remains usable.
		if (bmSrc != null && !bmSrc.isRecycled()) {
			bmSrc.recycle(); 
		}
		return bmScale;
	}
	public static Bitmap ScaleClip2Bitmap(Bitmap bmSrc,int scaleHeight,
			int iWidth, int iHeight){
		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bmScale);
		// This is the vertical counterpart: a height of 1200 with scaleHeight 800 gives clipY 200
		// and a bottom edge of min(1200, 1000) = 1000.
		int clipY = (bmSrc.getHeight() - scaleHeight) / 2;
		if (clipY < 0)
			clipY = 0;
		int clipHeight = Math.min(bmSrc.getHeight(), clipY + scaleHeight);
        //四个参数顺序依次是：左、上、右、下。
		Rect rtSrc = new Rect(0,clipY, bmSrc.getWidth(), clipHeight);
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);
		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		if (bmSrc != null && !bmSrc.isRecycled()) {
			bmSrc.recycle(); 
		}
		return bmScale;
	}

	/**
	 * 提取缩放后BITMAP
	 * 
	 * @param bmSrc
	 *            原图(会回收)
	 * @param iWidth
	 *            指定宽度
	 * @param iHeight
	 *            指定高度度
	 * @return 缩放BITMAP
	 */
	public  Bitmap ScaleBitmap(Bitmap bmSrc, int iWidth, int iHeight) {
		// The whole source is stretched to exactly iWidth×iHeight without keeping its aspect
		// ratio. Unlike the others, this is an instance method.
		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bmScale);
		Rect rtSrc = new Rect(0, 0, bmSrc.getWidth(), bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);
		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		if(bmSrc!=null&&!bmSrc.isRecycled()){
			bmSrc.recycle(); 
		}
		return bmScale;
	}
	/**
	 * 缩小和放大图片
	 * @param filePath
	 * @return
	 */
	public static Bitmap ScaleBitmap(String filePath, int iWidth){
		
		// The file is decoded at full resolution, and a null decode (unreadable file) returns null
		// before any scaling.
		Bitmap bmSrc = BitmapFactory.decodeFile(filePath);
		if (bmSrc == null)
			return null;
		// The height keeps the aspect ratio: 2000×1500 with iWidth 800 gives 1500*800/2000 = 600.
		// Multiplying before dividing avoids truncating the ratio to 0.
		int iHeight = bmSrc.getHeight() * iWidth / bmSrc.getWidth();
		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bmScale);
		Rect rtSrc = new Rect(0, 0, bmSrc.getWidth(), bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);
		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);

		canvas.restore();
		if(bmSrc!=null&&!bmSrc.isRecycled()){
			bmSrc.recycle(); 
		}
		return bmScale;
	}
	
	/**
	 * 缩小和放大图片
	 * @param filePath
	 * @param iWidth
	 * @return
	 */
	public static Bitmap ScaleBitmapsss(String filePath, int iWidth){
		Options  options = new Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		Bitmap bmSrc = BitmapFactory.decodeFile(filePath);
		if (bmSrc == null)
			return null;
		// The height is derived the same way as in ScaleBitmap(String, int) from the fully decoded
		// source.
		int iHeight = bmSrc.getHeight() * iWidth / bmSrc.getWidth();
		Bitmap bmScale = Bitmap.createBitmap(iWidth, iHeight,
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bmScale);
		Rect rtSrc = new Rect(0, 0, bmSrc.getWidth(), bmSrc.getHeight());
		Rect rtDst = new Rect(0, 0, iWidth, iHeight);
		canvas.drawBitmap(bmSrc, rtSrc, rtDst, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		if(bmSrc!=null&&!bmSrc.isRecycled()){
			bmSrc.recycle(); 
		}
		return bmScale;
	}
	
	/**
	 * 将图片缓存到内存中
	 * @param source
	 * @return
	 */
	public static Bitmap ScaleCacheBitmap(Bitmap source){
		// A null input gives a null result.
		if(source == null){
			return null;
		}
		// If either side is over its limit, both are halved; for example, 1920×1080 becomes
		// 960×540. A bitmap within the limits is returned as the same object.
		if(source.getHeight()>largeHeight||source.getWidth()>largeWidth){
		Matrix matrix = new Matrix();
		matrix.postScale(0.5f,0.5f);//缩小比例.
		Bitmap resizeBmp = Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(),matrix,true);
		//简单粗暴的值原始的全部回收
		if(source!=null&&!source.isRecycled()){
			source.recycle(); 
		}
		source = resizeBmp;
		}
		return source;
	}
	
	/**
	 * 压缩图片大小
	 * @param filePath
	 * @return
	 */
	public static Bitmap ScaleCacheBitmapForPath(String filePath){

		// The first decode reads only the bounds; an unreadable file reports -1 sizes, falls to
		// the plain decode and yields null.
		Options  options = new Options();  
		options.inJustDecodeBounds = true;  
		BitmapFactory.decodeFile(filePath,options);  
		Bitmap bitmap = null;
		if(options.outHeight>largeHeight||options.outWidth>largeWidth){
			// inSampleSize 2 halves each side while decoding, so 1920×1080 decodes to 960×540, a
			// quarter of the pixels.
			options.inSampleSize = 2; //缩小1倍 
			options.inJustDecodeBounds = false; 
			try {
				bitmap = BitmapFactory.decodeFile(filePath,options);
			} catch (OutOfMemoryError e) {
				Log.e("oom", "neicunyichu");
			}
		}else{
			try {
				bitmap = BitmapFactory.decodeFile(filePath);
			} catch (OutOfMemoryError e) {
				Log.e("oom", "neicunyichu");
			}
		}
		
		return bitmap;
	}

	/**
	 * 获取宽度不超过width的bitmap
	 * @param strImagePath
	 * @param width
	 * @return
	 */
	public static Bitmap getBitmapFromLargeWidth(String strImagePath, int width ){
		// Rejecting width ≤ 0 keeps the division and modulo below from dividing by zero.
		if (width <=0)
			return null;
		File f = new File(strImagePath);
		// A missing path or a directory gives null.
		if ( !f.exists() || !f.isFile())
			return null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts =new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(strImagePath, opts);
	
			opts.inJustDecodeBounds = false;
			Log.e("ss","width = " + width + "IMG=h=" +opts.outHeight
					+ ", w=" + opts.outWidth + ", img=" + strImagePath );

			int iWidthOrg = opts.outWidth;
			int iHeightOrg = opts.outHeight;
			// This is the width ratio rounded up: 2500/1000 = 2 with remainder 500, so scale
			// becomes 3. Any narrower nonzero width gives 1.
			int scale = iWidthOrg / width;
			if (iWidthOrg % width != 0){
				scale++;
			}
			if (scale == 0){
				opts.inSampleSize = 1;
			} else{
				// The decoder rounds inSampleSize down to a power of two, so 3 decodes at half
				// size (about 1250 wide), and the resize below then reaches the exact width.
				opts.inSampleSize = scale;		// 下采样
			}
			Log.i("ss","scale=" + scale + ", sample="+ scale);
			
			bitmap = BitmapFactory.decodeFile(strImagePath, opts);
			if( scale!= 0){
				// The height keeps the original aspect ratio: 2500×1800 at width 1000 gives 720.
				// With scale 1, a narrower image is enlarged to width too.
				int height = (int)((float)iHeightOrg * width / iWidthOrg);
				Bitmap bmResize = Bitmap.createScaledBitmap(bitmap, width, height, true);
				// createScaledBitmap can return the same object when the size already matches, so
				// the source is recycled only when it differs.
				if( bitmap !=null && bitmap != bmResize){
					bitmap.recycle();
				}
				bitmap = bmResize;
			}
	
		}catch (Exception e){
			Log.e("ss",e.getMessage());
			bitmap = null;
		}
		return bitmap;
	}

}

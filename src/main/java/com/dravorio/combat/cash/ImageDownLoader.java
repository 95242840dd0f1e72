/*
 * Process-wide bitmap loader. One lazily created instance keeps decoded pictures in an LRU cache
 * keyed by path, sized to an eighth of the heap. A path whose cached bitmap has been recycled is
 * decoded and cached again.
 */
package com.dravorio.combat.cash;

import android.graphics.Bitmap;

public class ImageDownLoader {

	private static ImageDownLoader shareImageDownLoader;
	private MemoryLruCache mMemoryCache;

	private ImageDownLoader() {
		// 缓存大小为最大内存的八分之一，单位KB
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		mMemoryCache = new MemoryLruCache(maxMemory / 8);
	}

	/**
	 * Synchronized so two threads cannot each create an instance.
	 */
	public static synchronized ImageDownLoader getShareImageDownLoader() {
		if (shareImageDownLoader == null) {
			shareImageDownLoader = new ImageDownLoader();
		}
		return shareImageDownLoader;
	}

	/**
	 * 先从缓存中取图片，没有或已回收时从文件读取并放入缓存
	 */
	public Bitmap showCacheBitmap(String path) {
		Bitmap bitmap = mMemoryCache.get(path);
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = WallpaperUtilss.ScaleCacheBitmapForPath(path);
			if (bitmap != null) {
				mMemoryCache.put(path, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * 取宽度为屏幕宽度的图片
	 */
	public Bitmap showCacheBitmapforeasy(String path, int width) {
		// Does not read or fill the memory cache; every call decodes the file again.
		return WallpaperUtilss.getBitmapFromLargeWidth(path, width);
	}

	public void clearCache() {
		mMemoryCache.evictAll();
	}
}

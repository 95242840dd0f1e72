/*
 * Provides an LRU cache of bitmaps keyed by string, sized in kilobytes of pixel data. It logs each
 * stored size and tells replacement apart from removal, asking for garbage collection only on
 * removal.
 */
package com.dravorio.combat.cash;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

public class MemoryLruCache extends LruCache<String, Bitmap>{

	private static final String TAG = "MemoryLruCache";
	public MemoryLruCache(int maxSize) {
		super(maxSize);
	}
	@Override
	protected int sizeOf(String key, Bitmap value) {
		Log.e(TAG, "存入对象的大小："+value.getRowBytes() * value.getHeight() / 1024);
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	/**
	 * 当有相同key保存进来之后，新的会替换老的， 当缓存池满了之后移出最近最少使用的bitmap对象，
	 * 它可能还在显示，不recycle，由GC回收
	 */
	@Override
	protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
			Bitmap newValue) {
		// A non-null newValue means a put with the same key replaced the entry; null means it was
		// evicted or removed, and only then is a GC requested.
		if(oldValue != null && !oldValue.isRecycled()){
			if(newValue != null){
				Log.e(TAG, "当有相同key保存进来之后，新的会替换老的--->"+key+"--->oldValue:"+oldValue+"--->newValue:"+newValue);
			}else{
				Log.e(TAG, "当缓存池满了之后回收最近最少使用的bitmap对象--->"+key+"--->oldValue:"+oldValue+"--->newValue:"+newValue);
				System.gc();
			}
		}
	}
}

/*
 * In-memory LRU bitmap cache keyed by url and limited to one eighth of the heap limit.
 */
package com.pelbedor.jn.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存缓存：最多占用可用内存的八分之一
 */
public class MemoryCache {

	private LruCache<String, Bitmap> mLruCache;

	public MemoryCache() {
		int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		mLruCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Weight is counted in bytes to match the byte-based maxSize, so 100 rows of 400
				// bytes weigh 40000.
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	public Bitmap getBitmap(String url) {
		return mLruCache.get(url);
	}

	public void putBitmap(String url, Bitmap bitmap) {
		mLruCache.put(url, bitmap);
	}
}

/*
 * Looks up a bitmap for a URL in a memory cache, then a local disk cache, then the network; the
 * network loader gets the caller's Handler and the same memory cache.
 */
package com.pelbedor.jn.utils;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * 
 * 加载图片的工具类
 * 
 * */
public class ImageUtils {
	private MemoryCache mMemoryCache;
	private NetCache mNetCache;
	public ImageUtils(Handler mHandler) {
		mMemoryCache = new MemoryCache();
		mNetCache = new NetCache(mHandler, mMemoryCache);
	}
	/**
	 * 根据url获取图片，依次从内存、磁盘读取，都没有时从网络异步加载并返回null
	 * */
	public Bitmap getImageFromUrl(String url, int position) {
		Bitmap bitmap = null;
		//内存读取图片
		bitmap = mMemoryCache.getBitmap(url);
		if (bitmap != null) {
			System.out.println("内存读取");
			return bitmap;
		}
		//本地磁盘读取图片
		bitmap = LocalCache.getBitmap(url);
		if (bitmap != null) {
			System.out.println("磁盘读取");
			return bitmap;
		}
		//从服务端读取图片
		System.out.println("网络读取");
		 mNetCache.getBitmapFromNet(url,position);
		// Null means neither cache held the image and only the network request was issued.
		return null;
	}

}

/*
 * Downloads one bitmap on a new thread per call, stores it in the memory and file caches, and
 * reports to the Handler, whose own thread handles the message.
 */
package com.pelbedor.jn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络缓存：子线程下载图片，存入内存和本地缓存后通知Handler
 * what=0 obj=图片 arg1=位置；失败时 what=1
 */
public class NetCache {

	private Handler mHandler;
	private MemoryCache mMemoryCache;

	public NetCache(Handler handler, MemoryCache memoryCache) {
		mHandler = handler;
		mMemoryCache = memoryCache;
	}

	public void getBitmapFromNet(final String url, final int position) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						mMemoryCache.putBitmap(url, bitmap);
						LocalCache.putBitmap(url, bitmap);
						// position goes in arg1, so the receiver knows which item the bitmap
						// belongs to.
						mHandler.obtainMessage(0, position, 0, bitmap).sendToTarget();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after an exception or a null decode, and this failure message carries no
				// position.
				mHandler.sendEmptyMessage(1);
			}
		}).start();
	}
}

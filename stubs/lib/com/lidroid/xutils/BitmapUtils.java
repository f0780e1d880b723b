package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * xUtils 2 的替代品（stubs/，xUtils 不在任何可用的仓库中）：在后台线程加载图片（网址或本地路径），
 * 再回到主线程设置到 ImageView 上。
 */
public class BitmapUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final BitmapFactory.Options options = new BitmapFactory.Options();

	/** 每个 ImageView 最后要显示的图片 */
	private final Map<ImageView, String> displaying = new WeakHashMap<ImageView, String>();

	public BitmapUtils(Context context) {
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		options.inPreferredConfig = config;
	}

	/**
	 * Unlike xUtils, this stub ignores the context and keeps no memory or disk cache, so each call
	 * decodes the image again.
	 */
	public void display(final ImageView imageView, final String uri) {
		if (uri == null || uri.length() == 0) {
			return;
		}
		displaying.put(imageView, uri);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					if (uri.startsWith("/")) {
						bitmap = BitmapFactory.decodeFile(uri, options);
					} else {
						InputStream in = new URL(uri).openStream();
						bitmap = BitmapFactory.decodeStream(in, null, options);
						in.close();
					}
				} catch (Exception e) {
					System.out.println("图片加载失败: " + uri);
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// 条目复用后不再显示旧图片
						if (bitmap != null && uri.equals(displaying.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}

/*
 * File cache for bitmaps in the temp directory, one file per url, and getBitmap returns null when
 * no file exists.
 */
package com.pelbedor.jn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 本地缓存：图片文件保存在应用的缓存目录（java.io.tmpdir）
 */
public class LocalCache {

	private static File getFile(String url) {
		// The name is jn_ plus the hex form of url.hashCode(), so a hash of 255 gives jn_ff and
		// two urls with equal hashes share one file.
		return new File(System.getProperty("java.io.tmpdir"), "jn_" + Integer.toHexString(url.hashCode()));
	}

	public static Bitmap getBitmap(String url) {
		File file = getFile(url);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	public static void putBitmap(String url, Bitmap bitmap) {
		try {
			FileOutputStream out = new FileOutputStream(getFile(url));
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Static helpers that read and write strings in one private SharedPreferences file that holds
 * every key.
 */
package com.pelbedor.jn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具类：保存在一个SharedPreferences文件中
 */
public class CacheUtils {

	private static final String CACHE_FILE_NAME = "jn_config";

	public static String getString(Context context, String key, String defValue) {
		return context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
	}

	/**
	 * value为null时删除该key
	 */
	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE).edit();
		// A null value removes the key, so a later getString returns defValue.
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes synchronously on the calling thread and returns only after saving.
		editor.commit();
	}
}

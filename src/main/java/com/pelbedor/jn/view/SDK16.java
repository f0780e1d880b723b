/*
 * Keeps the API 16 call View.postOnAnimation in a class annotated for Jelly Bean.
 */
package com.pelbedor.jn.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 用于兼容API16的工具类
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
	/**
	 * 在下一帧动画时执行runnable
	 */
	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}

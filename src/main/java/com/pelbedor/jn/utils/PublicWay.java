/*
 * Shares a global list of activities and the number of images shown per row.
 */
package com.pelbedor.jn.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

	public static List<Activity> activityList = new ArrayList<Activity>();
	public static int num;// 每行显示的图片数
	static {
		num = 4; // 一行显示4张图片
	}

}

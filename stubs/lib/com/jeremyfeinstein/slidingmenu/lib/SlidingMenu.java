package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;

/**
 * SlidingMenu 的替代品（stubs/，SlidingMenu 不在任何可用的仓库中）：应用没有给它侧边菜单，
 * 只记下 MainContentFragment 设置的触摸模式。
 */
public class SlidingMenu {

	private int touchModeAbove;

	public SlidingMenu(Context context) {
	}

	/**
	 * Unlike the library's view, this stub builds nothing and only stores the mode.
	 */
	public void setTouchModeAbove(int i) {
		touchModeAbove = i;
	}
}

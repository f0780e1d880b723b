/*
 * Full-screen host activity that hides the title bar, inflates the main layout and puts a
 * MainContentFragment into fl_main under a fixed tag, so getMainContentFragment can find it again
 * later.
 */
package com.pelbedor.jn;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.pelbedor.jn.fragment.MainContentFragment;

/**
 * 主界面：全屏显示主内容 MainContentFragment
 */
public class MainUI extends FragmentActivity {

	private static final String MAIN_CONTENT_TAG = "main_content";

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// 没有侧边菜单
		slidingMenu = new SlidingMenu(this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_main, new MainContentFragment(), MAIN_CONTENT_TAG).commit();
	}

	/**
	 * 获取主内容Fragment
	 */
	public MainContentFragment getMainContentFragment() {
		// Returns null until the transaction committed in onCreate has run, because commit only
		// schedules it.
		return (MainContentFragment) getSupportFragmentManager().findFragmentByTag(MAIN_CONTENT_TAG);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}

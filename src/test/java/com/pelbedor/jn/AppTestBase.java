/*
 * Shared Robolectric base for the UI tests. Each test gets a fresh stub web service, started
 * before it and stopped after it, with the app's permissions granted. Helpers drive the main
 * looper and search the view tree depth first from a root. The search skips any view that is not
 * VISIBLE or is paged off screen in a ViewPager, together with its whole subtree, so results
 * follow what a user would see, in order. waitUntil alternates simulated looper time with real
 * sleeps so that work on other threads can finish.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbedor.jn.view.RefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.service.AppClientWebService;

/**
 * 测试的公共部分：启动 WebService 替代品，像安装程序一样授予权限，启动 MainUI
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected AppClientWebService service;

	@Before
	public void startService() throws Exception {
		// Built from freshly loaded data each time, so a test that changes the data does not
		// affect the next test.
		service = new AppClientWebService(AppClientWebService.loadData());
		service.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@After
	public void stopService() {
		service.stop();
	}

	protected MainUI startMain() {
		// setup takes the activity through create, start and resume, so its views exist when this
		// returns.
		return Robolectric.buildActivity(MainUI.class).setup().get();
	}

	/** 列表先有10条，加载更多到没有更多（12条），点击第一条打开详情 */
	public static void checkPagedList(Activity activity, View root, String url, String detailTitle) {
		RefreshListView listView = AppTestBase.<RefreshListView>views(root, R.id.rlv_news_menu_tab_detail_list_news).get(0);
		// The adapter count includes one header row and one footer row, so subtracting 2 gives the
		// data rows: a count of 12 means 10 items.
		assertEquals(10, listView.getAdapter().getCount() - 2);
		loadMore(listView);
		assertEquals(12, listView.getAdapter().getCount() - 2);
		loadMore(listView);
		// A second load at the end of the list must leave the count unchanged.
		assertEquals(12, listView.getAdapter().getCount() - 2);

		// Position 1 is the first data row, because position 0 is the header.
		listView.performItemClick(null, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(url, intent.getStringExtra("url"));
		assertEquals(detailTitle, intent.getStringExtra("titalName"));
	}

	/** 在用户中心通过登录页登录 */
	public static void login(View root, String userName, String password) {
		root.findViewById(R.id.rb_content_fragment_settings).performClick();
		idle();
		views(root, R.id.myactivity_denglu).get(0).performClick();
		idle();
		AppTestBase.<EditText>views(root, R.id.login_username).get(0).setText(userName);
		AppTestBase.<EditText>views(root, R.id.login_password).get(0).setText(password);
		views(root, R.id.login_denglu).get(0).performClick();
		waitUntil(() -> texts(root, R.id.my_username).contains(userName));
	}

	/** 让主线程运行20毫秒（包括界面的布局与动画） */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** 让主线程运行，直到条件成立（最多10秒） */
	public static void waitUntil(BooleanSupplier condition) {
		// Each pass advances the looper clock by 20 ms and sleeps 20 ms of real time, so 500
		// passes allow about 10 seconds of each before the test fails.
		for (int i = 0; i < 500; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("等待超时");
	}

	/** 显示着的控件（翻到别处的ViewPager页面不算） */
	private static boolean onScreen(View view) {
		if (view.getParent() instanceof ViewPager) {
			// Position relative to the pager's visible window. With a pager 480 wide scrolled to
			// 480, a page at left 0 gives -480, and -480 + 480 <= 0, so that page counts as off
			// screen.
			int left = view.getLeft() - ((ViewPager) view.getParent()).getScrollX();
			if (left >= ((ViewPager) view.getParent()).getWidth() || left + view.getWidth() <= 0) {
				return false;
			}
		}
		// Only this view's own visibility is checked; the recursive helpers cover the ancestors
		// because they stop at the first hidden view.
		return view.getVisibility() == View.VISIBLE;
	}

	/** 界面上显示的所有文字 */
	public static List<String> texts(View view) {
		List<String> result = new ArrayList<String>();
		if (!onScreen(view)) {
			return result;
		}
		if (view instanceof TextView) {
			result.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				result.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return result;
	}

	/** 屏幕上某个id的控件，按顺序 */
	@SuppressWarnings("unchecked")
	public static <T extends View> List<T> views(View view, int id) {
		List<T> result = new ArrayList<T>();
		if (!onScreen(view)) {
			return result;
		}
		if (view.getId() == id) {
			result.add((T) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				result.addAll(AppTestBase.<T>views(((ViewGroup) view).getChildAt(i), id));
			}
		}
		return result;
	}

	/** 屏幕上某个id的控件显示的文字，按顺序 */
	public static List<String> texts(View view, int id) {
		List<String> result = new ArrayList<String>();
		for (View v : views(view, id)) {
			// Assumes every view with this id is a TextView; any other view makes the cast fail.
			result.add(((TextView) v).getText().toString());
		}
		return result;
	}

	/** 滚动到列表最后一条并停下，等加载更多结束（脚布局隐藏） */
	public static void loadMore(RefreshListView listView) {
		// getCount() - 2 is the last data row; the footer sits at getCount() - 1.
		listView.setSelection(listView.getCount() - 2);
		idle();
		// Calls the scroll callback directly with the idle state, so the list reacts as if
		// scrolling had just stopped at the bottom.
		listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The footer's first child is the view shown while loading. It must be visible right after
		// the trigger and gone once loading ends.
		View footer = ((ViewGroup) listView.getAdapter().getView(listView.getCount() - 1, null, listView)).getChildAt(0);
		assertEquals(View.VISIBLE, footer.getVisibility());
		waitUntil(() -> footer.getVisibility() == View.GONE);
	}

	/** 找到显示该文字的控件 */
	public static TextView findText(View view, String text) {
		if (!onScreen(view)) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

/*
 * Covers the market tab: its loading bar, its tabs, the paged trade list with its detail link, and
 * the publish button's checks for login and a matching enterprise type. Both publish entry points,
 * the title-bar add button and the user centre item, are expected to behave the same way.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends AppTestBase {

	@Test
	public void marketTabTradesLoadMoreAndDetail() {
		MainUI activity;
		View root;
		// 服务还没有回答分类时显示进度条
		synchronized (service) {
			activity = startMain();
			root = activity.getWindow().getDecorView();
			root.findViewById(R.id.rb_content_fragment_home).performClick();
			idle();
			assertEquals(1, views(root, R.id.pb_tab_base_pager).size());
		}
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("出售红薯"));
		assertTrue(texts(root, R.id.tv_title_bar_title).contains("商情"));
		assertNotNull(findText(root, "供应信息"));
		assertNotNull(findText(root, "求购信息"));

		// The shared check: 10 rows, 12 after loading more, no further rows, and the first row
		// opening its detail URL and title.
		checkPagedList(activity, root, "http://wsapp.service.example/trade/12.html", "商情详细");

		findText(root, "求购信息").performClick();
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("求购仔猪"));
	}

	@Test
	public void publishCheck() {
		MainUI activity = startMain();
		View root = activity.getWindow().getDecorView();
		// 未登录
		root.findViewById(R.id.rb_content_fragment_home).performClick();
		idle();
		views(root, R.id.ib_title_bar_add).get(0).performClick();
		// While logged out, the add button shows a toast instead of starting anything.
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());

		// 企业类型与本站一致：打开发布页面
		login(root, "zhangsan", "123456");
		root.findViewById(R.id.rb_content_fragment_home).performClick();
		idle();
		views(root, R.id.ib_title_bar_add).get(0).performClick();
		// peek leaves the intent queued so the next line can take it and check it. The wait is
		// needed because the activity starts only after an asynchronous step.
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(PotoUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// 用户中心的发布信息做同样的检查
		root.findViewById(R.id.rb_content_fragment_settings).performClick();
		idle();
		views(root, R.id.send_info_rl).get(0).performClick();
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(PotoUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// 企业类型不同：提示到对应网站发布
		views(root, R.id.re5_tv).get(0).performClick();
		idle();
		login(root, "lisi", "654321");
		root.findViewById(R.id.rb_content_fragment_home).performClick();
		idle();
		views(root, R.id.ib_title_bar_add).get(0).performClick();
		waitUntil(() -> "请到畜牧网站发布".equals(ShadowToast.getTextOfLatestToast()));
	}
}

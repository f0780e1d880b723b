/*
 * Drives the news tab through several cases. It switches genre tabs, pages through the news list
 * and opens an item, and checks the headline carousel with its dots and auto advance. It also
 * checks how the carousel behaves when its page is removed and then rebuilt with no headlines.
 * startNews opens the main activity and waits for the first genre's list; list returns the news
 * list that is visible.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbedor.jn.view.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import stubs.service.AppClientWebService;

public class NewsTest extends AppTestBase {

	private MainUI activity;
	private View root;

	private void startNews() {
		activity = startMain();
		root = activity.getWindow().getDecorView();
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("智慧农业示范基地揭牌"));
	}

	private RefreshListView list() {
		return AppTestBase.<RefreshListView>views(root, R.id.rlv_news_menu_tab_detail_list_news).get(0);
	}

	@Test
	public void tabsListLoadMoreAndDetail() {
		startNews();
		// 选择另一个页签，显示该分类的新闻
		findText(root, "国内新闻").performClick();
		// Each tab's list loads from the service, so the wait looks for a title that only the
		// selected genre has.
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("全国农业科技大会召开"));
		findText(root, "滚动新闻").performClick();
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("智慧农业示范基地揭牌"));

		RefreshListView listView = list();
		assertEquals(10, listView.getAdapter().getCount() - 2);
		loadMore(listView);
		assertEquals(12, listView.getAdapter().getCount() - 2);
		// Scrolling to the last data row lets it be laid out, so its title becomes visible to
		// texts.
		listView.setSelection(listView.getCount() - 2);
		idle();
		assertTrue(texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("春耕备耕工作全面展开"));

		// 条目位置比数据位置多1（一个头布局）
		listView.performItemClick(null, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Position 1 opens the newest item; its URL is passed in the intent and is also loaded by
		// the detail WebView.
		assertEquals("http://wsapp.example/news/12.html", intent.getStringExtra("url"));
		NewsDetailUI detail = Robolectric.buildActivity(NewsDetailUI.class, intent).setup().get();
		assertEquals(List.of("资讯详细"), texts(detail.getWindow().getDecorView(), R.id.tv_title_bar_title));
		WebView webView = detail.findViewById(R.id.wv_news_detail);
		assertEquals("http://wsapp.example/news/12.html", shadowOf(webView).getLastLoadedUrl());
		detail.findViewById(R.id.ib_title_bar_menu).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void endOfListAddsNothing() {
		startNews();
		RefreshListView listView = list();
		loadMore(listView);
		loadMore(listView);
		assertEquals(12, listView.getAdapter().getCount() - 2);
	}

	@Test
	public void headlineCarousel() {
		startNews();
		ViewPager pager = AppTestBase.<ViewPager>views(root, R.id.hsvp_news_menu_tab_detail_top_news).get(0);
		ViewGroup points = AppTestBase.<ViewGroup>views(root, R.id.ll_news_menu_tab_detail_point_group).get(0);
		// Five dots, with only the dot for the image being shown enabled.
		assertEquals(5, points.getChildCount());
		assertTrue(points.getChildAt(0).isEnabled());
		// 轮播还没动时点击第一张图片
		pager.getChildAt(0).performClick();
		assertEquals("http://wsapp.example/news/12.html",
				shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// 几秒后自动翻到下一张，标题和小点跟着变
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(List.of("农产品质量安全抽检结果公布"), texts(root, R.id.tv_news_menu_tab_detail_description));
		assertFalse(points.getChildAt(0).isEnabled());
		assertTrue(points.getChildAt(1).isEnabled());
		pager.getChildAt(0).performClick();
		assertEquals("http://wsapp.example/news/11.html",
				shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void headlinesWhenPageLeavesAndReturns() throws Exception {
		startNews();
		ViewPager pager = AppTestBase.<ViewPager>views(root, R.id.hsvp_news_menu_tab_detail_top_news).get(0);
		// 翻到第三个页签，第一个页签的页面被移除，它的轮播停下
		findText(root, "政策法规").performClick();
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("农药管理条例解读"));
		int current = pager.getCurrentItem();
		// Ten seconds with no change of item shows that the carousel is no longer advancing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(current, pager.getCurrentItem());

		// 服务器上的头条图片都没有了（回答中不带列表），回到第一个页签
		service.stop();
		JsonObject data = AppClientWebService.loadData();
		for (JsonElement news : data.getAsJsonArray("news")) {
			news.getAsJsonObject().addProperty("n_NewsHeadlineImg", "");
		}
		service = new AppClientWebService(data);
		service.start();
		findText(root, "滚动新闻").performClick();
		// Going back rebuilds the first tab's page and reloads its data, and the carousel ends up
		// with no items.
		waitUntil(() -> pager.getAdapter().getCount() == 0);
		// Running the looper ten more seconds with an empty carousel must leave the news list
		// intact.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains("智慧农业示范基地揭牌"));
	}
}

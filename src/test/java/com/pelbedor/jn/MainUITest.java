/*
 * Checks that the main activity opens on the news tab, shows a tab for each top-level genre except
 * the site node, and lists the first genre's news with the newest first.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class MainUITest extends AppTestBase {

	@Test
	public void startsOnNewsTabWithGenresAndNewestNews() {
		MainUI activity = startMain();
		View root = activity.getWindow().getDecorView();
		// News arrives from the stub service asynchronously, so the test waits for the first
		// headline before it reads the screen.
		waitUntil(() -> findText(root, "智慧农业示范基地揭牌") != null);
		List<String> texts = texts(root);
		assertTrue(texts.contains("金农资讯"));
		// 一级分类去掉本站节点后作为页签
		assertNotNull(findText(root, "滚动新闻"));
		assertNotNull(findText(root, "国内新闻"));
		assertNotNull(findText(root, "政策法规"));
		assertTrue(!texts.contains("农业"));
		// 第一个分类最新的新闻在前
		List<String> titles = texts(root, R.id.tv_news_menu_tab_detail_news_item_title);
		assertEquals("智慧农业示范基地揭牌", titles.get(0));
		assertEquals("农产品质量安全抽检结果公布", titles.get(1));
	}
}

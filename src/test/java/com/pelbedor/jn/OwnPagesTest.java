/*
 * Checks the logged-in user's own pages reached from the user centre: trades, products, and the
 * photo gallery with its list and grid toggle. openOwnPage logs in, taps the centre item and waits
 * for the page title. checkList then runs the shared paged-list check and expects the back button
 * to bring the centre title back.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;

import java.util.List;

public class OwnPagesTest extends AppTestBase {

	private MainUI activity;
	private View root;

	private void openOwnPage(int itemId, String title) {
		activity = startMain();
		root = activity.getWindow().getDecorView();
		login(root, "zhangsan", "123456");
		views(root, itemId).get(0).performClick();
		// Waiting for the exact title list means only the new page's title bar is visible.
		waitUntil(() -> texts(root, R.id.tv_title_bar_title).equals(List.of(title)));
	}

	/** 列表、加载更多、点击第一条，再返回用户中心 */
	private void checkList(String newest, String url, String detailTitle) {
		waitUntil(() -> texts(root, R.id.tv_news_menu_tab_detail_news_item_title).contains(newest));
		checkPagedList(activity, root, url, detailTitle);
		views(root, R.id.ib_title_bar_menu).get(0).performClick();
		idle();
		assertEquals(List.of("用户中心"), texts(root, R.id.tv_title_bar_title));
	}

	@Test
	public void myTrades() {
		openOwnPage(R.id.rl_myshangqing, "我的商情");
		checkList("出售红薯", "http://wsapp.service.example/trade/12.html", "我的商情详细");
	}

	@Test
	public void myProducts() {
		openOwnPage(R.id.my_chanpin, "我的产品");
		checkList("红枣", "http://api.portal.example/product/12.html", "我的产品详细");
	}

	@Test
	public void photosListAndGridSwitch() {
		openOwnPage(R.id.rl_photo, "用户图库");
		ListView listView = AppTestBase.<ListView>views(root, R.id.lv_photos).get(0);
		// The adapter is set only once the photos arrive, so the wait checks for it before
		// counting the three photos.
		waitUntil(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);
		ImageButton ibListOrGrid = AppTestBase.<ImageButton>views(root, R.id.ib_title_bar_list_or_grid).get(0);
		// In list mode the button shows the grid icon, which offers the other layout.
		assertEquals(R.drawable.icon_pic_grid_type, shadowOf(ibListOrGrid.getDrawable()).getCreatedFromResId());

		ibListOrGrid.performClick();
		idle();
		// Each toggle hides one view and shows the other with the same three photos, and it swaps
		// the icon.
		assertTrue(views(root, R.id.lv_photos).isEmpty());
		assertEquals(3, AppTestBase.<GridView>views(root, R.id.gv_photos).get(0).getCount());
		assertEquals(R.drawable.icon_pic_list_type, shadowOf(ibListOrGrid.getDrawable()).getCreatedFromResId());

		ibListOrGrid.performClick();
		idle();
		assertTrue(views(root, R.id.gv_photos).isEmpty());
		assertEquals(3, AppTestBase.<ListView>views(root, R.id.lv_photos).get(0).getCount());
		assertEquals(R.drawable.icon_pic_grid_type, shadowOf(ibListOrGrid.getDrawable()).getCreatedFromResId());

		views(root, R.id.ib_title_bar_menu).get(0).performClick();
		idle();
		assertEquals(List.of("用户中心"), texts(root, R.id.tv_title_bar_title));
	}
}

/*
 * Exercises the user centre tab: a login followed by the pages behind its items, rejected logins,
 * tapping an item while logged out, and logging out. openCentre starts the main activity and
 * switches to the centre tab. tap clicks the first visible view with a given id and returns the
 * intent it started, or null when nothing was started.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.view.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CentreTest extends AppTestBase {

	private MainUI activity;
	private View root;

	private void openCentre() {
		activity = startMain();
		root = activity.getWindow().getDecorView();
		root.findViewById(R.id.rb_content_fragment_settings).performClick();
		idle();
	}

	private Intent tap(int id) {
		views(root, id).get(0).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void loginCentreAndMessages() {
		openCentre();
		// login waits until the username appears in the centre, so the toast and view checks below
		// see the finished state.
		login(root, "zhangsan", "123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// The logged-out block leaves the visible tree once the login succeeds.
		assertTrue(views(root, R.id.my_no_login).isEmpty());

		Intent info = tap(R.id.tv_user_info);
		// The captured intent is passed to a real build of the target activity so that the text it
		// shows can be checked.
		View infoRoot = Robolectric.buildActivity(MyInfoUI.class, info).setup().get().getWindow().getDecorView();
		assertTrue(texts(infoRoot).contains("会员账号：zhangsan"));
		assertTrue(texts(infoRoot).contains("公司名称：张三农业合作社"));
		assertTrue(texts(infoRoot).contains("电子邮箱：zhangsan@agri.example"));

		Intent site = tap(R.id.rl_mynet);
		assertEquals("http://wsapp.agri.example/site/zhangsan/", site.getStringExtra("url"));
		assertEquals("我的网站", site.getStringExtra("titalName"));

		aboutJNUI about = Robolectric.buildActivity(aboutJNUI.class, tap(R.id.my_yue_lilayout)).setup().get();
		assertEquals(List.of("设置"), texts(about.getWindow().getDecorView(), R.id.tv_title_bar_title));

		UserMessagesUI messages = Robolectric.buildActivity(UserMessagesUI.class, tap(R.id.tv_usermessage)).setup().get();
		View messagesRoot = messages.getWindow().getDecorView();
		// Messages come from the stub service, so the test waits for them before reading the list.
		waitUntil(() -> texts(messagesRoot, R.id.tv_usermessage_menu_tab_detail_usermessage_item_title).contains("红薯可以送货吗"));
		assertTrue(texts(messagesRoot).contains("会员：周八"));
		assertTrue(texts(messagesRoot).contains("留言内容：红薯可以送货吗，请尽快回复。"));
		RefreshListView listView = messages.findViewById(R.id.rlv_message_menu_tab_detail_list_message);
		// The first page holds 10 messages once the header and footer rows are removed; one
		// load-more raises it to 12.
		assertEquals(10, listView.getAdapter().getCount() - 2);
		loadMore(listView);
		assertEquals(12, listView.getAdapter().getCount() - 2);
		messages.findViewById(R.id.ib_title_bar_menu).performClick();
		// The title bar's left button finishes the activity.
		assertTrue(messages.isFinishing());
	}

	@Test
	public void loginFailures() {
		openCentre();
		views(root, R.id.myactivity_denglu).get(0).performClick();
		idle();
		EditText userName = AppTestBase.<EditText>views(root, R.id.login_username).get(0);
		EditText password = AppTestBase.<EditText>views(root, R.id.login_password).get(0);
		userName.setText("wangwu");
		password.setText("123456");
		views(root, R.id.login_denglu).get(0).performClick();
		// Each failure is reported only by a toast; waiting on its text gives the service round
		// trip time to finish.
		waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		userName.setText("zhangsan");
		password.setText("000000");
		views(root, R.id.login_denglu).get(0).performClick();
		waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// No user id is cached after the failed logins.
		assertNull(CacheUtils.getString(activity, "UserId", null));

		// 登录页的返回按钮回到用户中心
		views(root, R.id.ib_title_bar_menu).get(0).performClick();
		idle();
		assertEquals(List.of("用户中心"), texts(root, R.id.tv_title_bar_title));
		assertEquals(1, views(root, R.id.my_no_login).size());
	}

	@Test
	public void itemTappedWhileLoggedOut() {
		openCentre();
		// While logged out, the item starts no activity and instead shows a toast prefixed with
		// the device model.
		assertNull(tap(R.id.tv_usermessage));
		assertEquals(Build.MODEL + "请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logout() {
		openCentre();
		login(root, "zhangsan", "123456");
		// The logout item clears the cached user id and brings back the logged-out block in place
		// of the header info.
		tap(R.id.re5_tv);
		idle();
		assertNull(CacheUtils.getString(activity, "UserId", null));
		assertEquals(1, views(root, R.id.my_no_login).size());
		assertTrue(views(root, R.id.my_head_info).isEmpty());
	}
}

/*
 * Drives the change-password screen through the AppTestBase helpers: every test logs in as
 * zhangsan via openReset, fills the four fields and presses submit through reset, then judges the
 * outcome by the latest toast and the UserId kept by CacheUtils. Rejected input must keep its
 * toast. A wrong old password must leave the user logged in. A successful change must log out,
 * refuse the old password and accept the new one.
 */
package com.pelbedor.jn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.pelbedor.jn.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ResetPasswordTest extends AppTestBase {

	private MainUI activity;
	private View root;

	/**
	 * Sets activity and root, which reset and the tests read; the title check proves the click
	 * reached the change-password page before any field is filled.
	 */
	private void openReset() {
		activity = startMain();
		root = activity.getWindow().getDecorView();
		login(root, "zhangsan", "123456");
		views(root, R.id.tv_user_retset_password).get(0).performClick();
		idle();
		assertEquals(List.of("修改密码"), texts(root, R.id.tv_title_bar_title));
	}

	private void reset(String userId, String oldPassword, String newPassword, String newPassword2) {
		AppTestBase.<EditText>views(root, R.id.login_old_username).get(0).setText(userId);
		AppTestBase.<EditText>views(root, R.id.login_old_password).get(0).setText(oldPassword);
		AppTestBase.<EditText>views(root, R.id.login_now_password).get(0).setText(newPassword);
		AppTestBase.<EditText>views(root, R.id.login_now_password2).get(0).setText(newPassword2);
		views(root, R.id.reset_denglu).get(0).performClick();
	}

	/** 提示后等一会儿：没有发出请求，提示不变 */
	private void assertRefused(String toast) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// A toast from a server reply arriving later would replace this one, so ten idle() passes
		// run before the second check.
		for (int i = 0; i < 10; i++) {
			idle();
		}
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void validation() {
		openReset();
		reset("", "123456", "abc", "abc");
		assertRefused("账号不能为空");
		reset("zhangsan", "", "abc", "abc");
		assertRefused("旧密码不能为空");
		reset("zhangsan", "123456", "", "abc");
		assertRefused("新密码不能为空");
		// An empty confirmation field gets the same message as an empty new password.
		reset("zhangsan", "123456", "abc", "");
		assertRefused("新密码不能为空");
		reset("zhangsan", "123456", "abc", "abd");
		assertRefused("新密码不一致");
	}

	@Test
	public void wrongOldPassword() {
		openReset();
		reset("zhangsan", "000000", "abc", "abc");
		waitUntil(() -> "-1".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected change leaves the login in place, so the cached UserId is still zhangsan.
		assertEquals("zhangsan", CacheUtils.getString(activity, "UserId", null));
	}

	@Test
	public void successLogsOutAndNewPasswordLogsIn() {
		openReset();
		reset("zhangsan", "123456", "abc", "abc");
		waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
		idle();
		assertNull(CacheUtils.getString(activity, "UserId", null));
		assertEquals(List.of("登录"), texts(root, R.id.tv_title_bar_title));

		// 旧密码不能再登录
		AppTestBase.<EditText>views(root, R.id.login_username).get(0).setText("zhangsan");
		AppTestBase.<EditText>views(root, R.id.login_password).get(0).setText("123456");
		views(root, R.id.login_denglu).get(0).performClick();
		waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// 用户中心显示登录块
		views(root, R.id.ib_title_bar_menu).get(0).performClick();
		idle();
		assertEquals(1, views(root, R.id.my_no_login).size());
		login(root, "zhangsan", "abc");
	}
}

/*
 * Login tab. initData sets the title, shows the menu button and puts the root view of a
 * LoginTabDetailPager into flContent. Unlike the other tabs, it does not call that pager's
 * initData. Tapping the menu button asks the MainUI's main content fragment to run userChanged(3).
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.LoginTabDetailPager;
import com.pelbedor.jn.fragment.MainContentFragment;

public class LoginCenterPager extends TabBasePager implements View.OnClickListener {
	private MainUI mainUI;
	private MainContentFragment fragment;

	public LoginCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		System.out.println("");

		tvTitle.setText("登录");
		ibMenu.setVisibility(View.VISIBLE);
		ibMenu.setOnClickListener(this);

		// 直接给定显示信息
		MenuDetailBasePager pager = new LoginTabDetailPager(mContext);
		View view = pager.getRootView();
		flContent.removeAllViews();
		flContent.addView(view);

	}

	private void getDataFromNet() {
	}

	@Override
	public void onClick(View v) {
		// Assumes the pager was created with a MainUI context; any other context makes this cast
		// throw ClassCastException.
		mainUI = (MainUI) mContext;

		fragment = mainUI.getMainContentFragment();
		fragment.userChanged(3);
	}

}

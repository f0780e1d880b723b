/*
 * User-centre tab. initData sets the title, hides the menu button and puts the root view of a
 * MyInfoMenouDetailPager into flContent, then calls that pager's initData.
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.MyInfoMenouDetailPager;

public class MyInfoCenterPager extends TabBasePager {

	public MyInfoCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

		tvTitle.setText("用户中心");
		ibMenu.setVisibility(View.GONE);
		System.out.println("MyInfoCenterPager完事.");
		MenuDetailBasePager pager = new MyInfoMenouDetailPager(mContext);
		View view = pager.getRootView();
		flContent.removeAllViews();
		flContent.addView(view);
		// Called after addView, so the detail pager's view is already in the hierarchy when it
		// loads its data.
		pager.initData();
	}

	protected void processData(String result) {

	}

}

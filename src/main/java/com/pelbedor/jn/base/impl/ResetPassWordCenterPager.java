/*
 * Shows the password-change page in the shared content frame and lets the header menu button hand
 * control back to the main content fragment. initData sets the title, shows and wires the menu
 * button, and swaps in the root view of a ResetPasswordTabDetailPager without calling that page's
 * initData. onClick casts the context to MainUI and calls userChanged(3).
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.ResetPasswordTabDetailPager;
import com.pelbedor.jn.fragment.MainContentFragment;

/**
 * 基类的子类，基类的实现类，
 * 菜单详情页-修改密码相关页面
 * 相当于1个页签
 */
public class ResetPassWordCenterPager extends TabBasePager implements View.OnClickListener {
   
	
	private MainContentFragment fragment;
	private MainUI mainUI;
	
	public ResetPassWordCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		System.out.println("");
		
		tvTitle.setText("修改密码");
		ibMenu.setVisibility(View.VISIBLE);
		ibMenu.setOnClickListener(this);
		MenuDetailBasePager	pager=new ResetPasswordTabDetailPager(mContext);
		  View view=pager.getRootView();
			flContent.removeAllViews();
			flContent.addView(view);
	}

	 

	private void getDataFromNet() { 
	}
	
	
	@Override
	public void onClick(View v) { 
		mainUI = (MainUI) mContext;
		fragment = mainUI.getMainContentFragment();
		fragment.userChanged(3);
	}

}

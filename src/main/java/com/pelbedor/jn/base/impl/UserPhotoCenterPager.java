/*
 * Shows the user gallery tab with a PhotosMenuDetailPager in the shared content frame. initData
 * shows the menu and list/grid buttons, registers this object as the click listener for both, then
 * builds the detail page. onClick tells the buttons apart by identity: a click on the list/grid
 * button is passed to the detail page's switchCurrentPager. Any other click goes to the main
 * content fragment with userChanged(3).
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.PhotosMenuDetailPager;
import com.pelbedor.jn.fragment.MainContentFragment;

/**
 * 基类的子类，基类的实现类，
 * 菜单详情页-用户图库相关页面
 * 图库
 * 相当于1个页签
 */
public class UserPhotoCenterPager extends TabBasePager implements View.OnClickListener {
   
	private PhotosMenuDetailPager pager;
	private MainUI mainUI;
	private MainContentFragment fragment;
	
	public UserPhotoCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

		tvTitle.setText("用户图库");
		ibMenu.setVisibility(View.VISIBLE);
		
		ibMenu.setOnClickListener(this);
		ibListOrGrid.setVisibility(View.VISIBLE);
		ibListOrGrid.setImageResource(R.drawable.icon_pic_grid_type);
		ibListOrGrid.setOnClickListener(this);
		System.out.println("MarketCenterPager完事.");
		
		getDataFromNet();
	}

	private void getDataFromNet() {
		
		pager=new PhotosMenuDetailPager(mContext);
		  View view=pager.getRootView();
			flContent.removeAllViews();
			flContent.addView(view);
			pager.initData();
	}
	
	
	@Override
	public void onClick(View v) {
		if (v == ibListOrGrid) {
			pager.switchCurrentPager(ibListOrGrid);
			return;
		}
		mainUI = (MainUI) mContext;
		fragment = mainUI.getMainContentFragment();
		fragment.userChanged(3);
	}

}

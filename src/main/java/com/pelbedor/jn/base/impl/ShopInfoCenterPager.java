/*
 * Shows the shop tab. initData sets the title, hides the menu button and replaces flContent's
 * children with a new ShopTabDetailPager root view. Only then does it call that page's initData,
 * so the page loads into a view that is already attached.
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.ShopTabDetailPager;

/**
 * 基类的子类，基类的实现类，商城相关页面
 *
 * 相当于1个页签
 */
public class ShopInfoCenterPager extends TabBasePager {

	public ShopInfoCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		
		tvTitle.setText("商城");//设置标题
		ibMenu.setVisibility(View.GONE);//隐藏菜单按钮
		System.out.println("MyInfoCenterPager完事.");
		
	 	MenuDetailBasePager	pager=new ShopTabDetailPager(mContext);
		  View view=pager.getRootView();
			flContent.removeAllViews();
			flContent.addView(view);
			pager.initData();
		
	}

	protected void processData(String result) { 
		
	}

}

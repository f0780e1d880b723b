/*
 * Base for menu detail pages. The constructor stores the context and at once builds the layout
 * through the subclass's initView, keeping it for getRootView. initData is an optional later step
 * that callers invoke themselves.
 */
package com.pelbedor.jn.base;

import android.content.Context;
import android.view.View;

/**
 * 菜单详情页基类
 * 各个菜单详情页均可由此类派生。
 */
public abstract class MenuDetailBasePager {

	public Context mContext;
	
	private View rootView;//当前页面布局

	public MenuDetailBasePager(Context context) {
		this.mContext=context;
	
		// initView runs inside the base constructor, before any subclass field initializers, so at
		// that point a subclass can rely only on mContext.
		rootView=initView();
	}
	
	/**
	 * 必须自己实现，返回页面布局
	 */
	public abstract View initView();
	
	/**
	 * 需要初始化数据时才需要 覆写
	 */
	public void initData(){
		
	}

	/**
	 * 获取当前页面布局
	 */
	public View getRootView() {
		return rootView;
	}
	
	
}

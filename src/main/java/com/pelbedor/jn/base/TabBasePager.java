/*
 * Page object for a bottom tab, not itself a View. The constructor inflates a shared layout with a
 * title bar, a progress bar and a content frame. It exposes these widgets as public fields, and
 * subclasses fill them in initData.
 */
package com.pelbedor.jn.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelbedor.jn.R;

/**
 * 底部页签页面基类：标题栏 + 进度条 + 内容帧布局
 */
public class TabBasePager {

	public Context mContext;

	private View rootView;

	public TextView tvTitle;// 标题
	public ImageButton ibMenu;// 菜单（返回）按钮
	public ImageButton ibAdd;// 发布按钮
	public ImageButton ibListOrGrid;// 列表/网格切换按钮
	public FrameLayout flContent;// 内容
	public ProgressBar mProgressBar;

	public TabBasePager(Context context) {
		this.mContext = context;
		// initView is private and runs during construction, so every widget field is already set
		// when a subclass constructor body starts.
		rootView = initView();
	}

	private View initView() {
		View view = View.inflate(mContext, R.layout.tab_base_pager, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title_bar_title);
		ibMenu = (ImageButton) view.findViewById(R.id.ib_title_bar_menu);
		ibAdd = (ImageButton) view.findViewById(R.id.ib_title_bar_add);
		ibListOrGrid = (ImageButton) view.findViewById(R.id.ib_title_bar_list_or_grid);
		flContent = (FrameLayout) view.findViewById(R.id.fl_tab_base_pager_content);
		mProgressBar = (ProgressBar) view.findViewById(R.id.pb_tab_base_pager);
		return view;
	}

	/**
	 * 子类覆写，初始化数据
	 */
	public void initData() {

	}

	public View getRootView() {
		return rootView;
	}
}

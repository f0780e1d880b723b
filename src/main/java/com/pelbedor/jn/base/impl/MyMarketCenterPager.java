/*
 * "My market" tab. initData sets the title, shows the menu button, puts a
 * MyMarketMenuTabDetailPager built with no category data into flContent, and then sets up the
 * filter popup. Taps on the menu button go to the MainUI fragment through userChanged(3).
 * switchCurrentPager reads pagerList and leftMenuDataList at the same index, so the two lists have
 * to stay aligned.
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.base.BasePopupWindow;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.MyMarketMenuTabDetailPager;
import com.pelbedor.jn.domain.InfosCenterBean;
import com.pelbedor.jn.fragment.MainContentFragment;
import com.pelbedor.jn.popwindows.NearByPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MyMarketCenterPager extends TabBasePager implements View.OnClickListener{

	/** 所有详情页面 */
	private List<MenuDetailBasePager> pagerList;

	/** 储存所有1级标题信息 */
	private List<InfosCenterBean.InfosCenterData> leftMenuDataList;

	private MyMarketMenuTabDetailPager pager;
	
	private Button butPop;

	private NearByPopupWindow mPopupWindow;	
	
	private MainUI mainUI;
	private MainContentFragment fragment;

	public MyMarketCenterPager(Context context) {
		super(context);
	}
	private static final String[] categories = {"全部", "农业", "畜牧","水产"};
	
	// declare an ArrayAdapter to handle the category spinner
	private ArrayAdapter<String> adapter;
	// declare a spinner to show the category options
	private Spinner spinner ;

	@Override
	public void initData() {
		tvTitle.setText("我的商情");
		ibMenu.setVisibility(View.VISIBLE);
		System.out.println("MarketCenterPager完事.");
		getDataFromNet();

		ibMenu.setOnClickListener(this);
		
		initPopupWindow();
	}


	private void getDataFromNet() {
		// null is passed for the detail pager's data, so it starts with no category list.
		pager = new MyMarketMenuTabDetailPager(mContext, null);
		View view = pager.getRootView();
		flContent.removeAllViews();
		flContent.addView(view);
		pager.initData();
	}

	
	/**
	 * Parses the JSON into InfosCenterBean, creates a new pagerList and shows its entry 0, using
	 * the same swap-then-initData steps as switchCurrentPager.
	 */
	protected void processData(String result) {
		// 使用Gson解析JSON数据——将JSON数据转化为bean，有一定的要求的
		
		Gson gson = new Gson();
		InfosCenterBean bean = gson
				.fromJson(result, InfosCenterBean.class);
		pagerList = new ArrayList<MenuDetailBasePager>();
		
		// 设置默认页面

		// 1.获取当前要显示的页面
		MenuDetailBasePager pager = pagerList.get(0);
		// 2.获取当前要显示的布局
		View view = pager.getRootView();
		// 3.清空帧布局
		flContent.removeAllViews();
		// 4.然后来替换为当前的布局
		flContent.addView(view);
		// 5.初始化当前动态添加的布局
		pager.initData();
	}

	/**
	 * position indexes both pagerList and leftMenuDataList. For example, position 2 shows the
	 * third pager titled with the third menu entry and hides the list/grid button.
	 */
	public void switchCurrentPager(int position) {
		// 切换界面
		// 1.获取当前要显示的页面
		
		MenuDetailBasePager pager = pagerList.get(position);
		// 给帧布局添加布局内容
		// 2.获取当前要显示的布局
		View view = pager.getRootView();
		// 3.清空帧布局
		flContent.removeAllViews();
		// 4.然后来替换为当前的布局
		flContent.addView(view);
		// 5.修改TabDetailPager页面标题
		tvTitle.setText(leftMenuDataList.get(position).title);
		// 6.初始化当前动态添加的布局
		pager.initData();
		// 非第4页时隐藏列表/网格切换按钮
		if (position != 3) {
			ibListOrGrid.setVisibility(View.GONE);
		}

	}
	
	private void initPopupWindow() {
		mPopupWindow = new NearByPopupWindow(mContext);
		mPopupWindow.setOnSubmitClickListener(new BasePopupWindow.onSubmitClickListener() {
			
			@Override
			public void onClick() {
				System.out.println("popwindows——————————点击确定了");
				System.out.println("getSelectedItem了"+mPopupWindow.getSpinner().getSelectedItem());
				// Copies the text of the spinner's selected item into the title bar when the popup
				// is submitted.
				upDataView(mPopupWindow.getSpinner().getSelectedItem().toString());
			}
			private void upDataView(String string ) {
				tvTitle.setText(string);
			}
		});
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  
			  
			  
	            @Override  
	            public void onDismiss() {  
	             }  
	        });  
	}

	@Override
	public void onClick(View v) {
		// Assumes the context is a MainUI; any other context makes this cast throw
		// ClassCastException.
		mainUI=(MainUI) mContext;
		fragment=mainUI.getMainContentFragment();
		fragment.userChanged(3);
		
	}

}

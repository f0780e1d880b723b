/*
 * Shows the product detail page in the tab's shared content frame and wires up the header menu
 * button and a popup window. initData sets the title, shows the menu button and puts a
 * MyProductMenuTabDetailPager root view into flContent before asking that page to load. It then
 * registers this object as the menu button's click listener and builds the popup. When the popup
 * is submitted, the spinner's current selection is copied into the title. switchCurrentPager needs
 * pagerList and leftMenuDataList to hold matching entries at each position.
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
import com.pelbedor.jn.base.jninfoimpl.MyProductMenuTabDetailPager;
import com.pelbedor.jn.domain.InfosCenterBean;
import com.pelbedor.jn.fragment.MainContentFragment;
import com.pelbedor.jn.popwindows.NearByPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类的子类，基类的实现类，
 * 菜单详情页-我的产品相关页面
 * 相当于1个页签
 */
public class MyProductCenterPager extends TabBasePager implements View.OnClickListener {

	/**
	 * Created on every initData call; the submit listener reads its spinner only when the user
	 * confirms, so the title shows whatever item is selected at that moment.
	 */
	private NearByPopupWindow mPopupWindow;
	private Button butPop;
 
	private static final String[] categories={"全部","农业","畜牧","水产"};
	private MyProductMenuTabDetailPager pager; 
	private List<MenuDetailBasePager> pagerList;
	private List<InfosCenterBean.InfosCenterData> leftMenuDataList;//左侧菜单数据
	private Spinner spinner;
	private ArrayAdapter<String> adapter;
	private MainContentFragment fragment;
	/**
	 * Filled by casting mContext on each click, so this pager must be built with a MainUI context
	 * or onClick throws ClassCastException.
	 */
	private MainUI mainUI;

	public MyProductCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		tvTitle.setText("我的产品");
		ibMenu.setVisibility(View.VISIBLE); 
		
		// getDataFromNet replaces all children of flContent, so any view added there earlier is
		// dropped.
		getDataFromNet();

		 //给头布局中的ib设置监听
		ibMenu.setOnClickListener(this);
		
		initPopupWindow() ;
	}
    
	
	private void initPopupWindow() {
		mPopupWindow = new NearByPopupWindow(mContext);
		mPopupWindow.setOnSubmitClickListener(new BasePopupWindow.onSubmitClickListener(){

			@Override
			public void onClick() {
				System.out.println("popwindows————————点击确定了");
				System.out.println("getSelectedItem了"+mPopupWindow.getSpinner().getSelectedItem());
				// Needs a selected item; if the spinner has no items, getSelectedItem returns null
				// and toString throws inside the click handler.
				upDataView(mPopupWindow.getSpinner().getSelectedItem().toString());
			}

			private void upDataView(String string) {
				tvTitle.setText(string);
			}
		});
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

			@Override
			public void onDismiss() {
			}
			
		});
	}

	private void getDataFromNet() {
		
		//网络加载数据  
		//在本类中创建第一个页签的item
		pager = new MyProductMenuTabDetailPager(mContext, null);  
		//初始化页面
		View view=pager.getRootView();
		// Clearing first keeps exactly one page root in the frame; without it each call would
		// stack another page on top.
		flContent.removeAllViews();
		flContent.addView(view);
		pager.initData();//请求服务器数据,初始化数据，封装到视图中 。
	}

	protected void processData(String result) {
		Gson gson=new Gson();
		InfosCenterBean info=gson.fromJson(result, InfosCenterBean.class);//信息中心侧面菜单数据
		
		pagerList = new ArrayList<MenuDetailBasePager>();
		
		//默认显示第一个页面
		MenuDetailBasePager pager=pagerList.get(0);
		
		//获取要显示的页面
		View view=pager.getRootView();
		flContent.removeAllViews();
		flContent.addView(view);
		pager.initData();//请求服务器数据,初始化数据，封装到视图中 。
		
	}

      /**
       * 切换菜单对应的页面
       * @param position 要切换到的页面的位置
       */
		public void switchCurrentPager(int position) {
			// position indexes both pagerList and leftMenuDataList, so both must be filled and
			// aligned; a position outside either list throws IndexOutOfBoundsException.
			MenuDetailBasePager pager=pagerList.get(position);
			View view=pager.getRootView();
			flContent.removeAllViews();
			flContent.addView(view);
			
			tvTitle.setText( leftMenuDataList.get(position).title);
	
			pager.initData();//请求服务器数据,初始化数据，封装到视图中 。
			System.out.println("111111111111www"+position);
			// Only position 2 leaves ibListOrGrid as it was; every other position hides it, and
			// this method never makes it visible again.
			if(position !=2){
				ibListOrGrid.setVisibility(View.GONE);
			}
			
		}

	@Override
	public void onClick(View v) {
		
		// The fragment is looked up again on every click and handed the value 3.
		mainUI = (MainUI) mContext;
		fragment = mainUI.getMainContentFragment();
		fragment.userChanged(3);
	}

}

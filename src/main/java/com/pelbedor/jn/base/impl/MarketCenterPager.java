/*
 * Market tab. initData fills requestParams and calls ServiceData, which fetches second-level
 * categories and shows them in a MarketMenuDetailPager that replaces the content of flContent. The
 * add button checks for a cached UserId, and when one is present it calls ServiceDataLevelOne.
 * That call fetches first-level categories and opens PotoUI only when the name of the first
 * category matches the cached "CompanyTypeView"; otherwise it shows a toast. Both calls parse
 * property 0 of the SOAP result as JSON with Gson.
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelbedor.jn.PotoUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.BasePopupWindow;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.MarketMenuDetailPager;
import com.pelbedor.jn.base.jninfoimpl.MarketMenuTabDetailPager;
import com.pelbedor.jn.domain.InfosCenterBean;
import com.pelbedor.jn.domain.market.MarketLevelListBeanRE;
import com.pelbedor.jn.domain.news.NewstitalInfo;
import com.pelbedor.jn.domain.news.NewstitalInfoRE;
import com.pelbedor.jn.popwindows.NearByPopupWindow;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MarketCenterPager extends TabBasePager implements View.OnClickListener {

	/** 存储所有1级标题信息 */
	private List<InfosCenterBean.InfosCenterData> leftMenuDataList;

	/** 所有详情页面 */
	private List<MenuDetailBasePager> pagerList;

	private MarketMenuTabDetailPager pager;

	/**
	 * Holds the result of the last level-one comparison and is not reset before a new request, so
	 * a response with no categories keeps the earlier value.
	 */
	private boolean flag = false;// 判断企业类型对应的
	private Button butPop;

	private NearByPopupWindow mPopupWindow;

	private static final String[] categories = { "全部", "农业", "畜牧", "水产" };

	// declare an ArrayAdapter to handle the category spinner
	private ArrayAdapter<String> adapter;
	// declare a spinner to show the category options
	private Spinner spinner;
	/**
	 * requestParams is used for the second-level request and levelOneParams for the first-level
	 * request; each is filled just before its call.
	 */
	HashMap<String, String> requestParams = new HashMap<String, String>();
	HashMap<String, String> levelOneParams = new HashMap<String, String>();

	public MarketCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		tvTitle.setText("商情");
		// On this tab only the add button shows; the menu button is hidden.
		ibMenu.setVisibility(View.GONE);
		ibAdd.setVisibility(View.VISIBLE);
		ibAdd.setOnClickListener(this);
		requestParams.put("_sKey", CacheUtils.getString(mContext, "appKey",
				null));
		requestParams.put("_nRemoveNode", "-1");
		requestParams.put("_nClient", "-1");

		ibMenu.setOnClickListener(this);

		// 请求二级分类数据
		ServiceData();

	}

	/**
	 * The submit listener copies the text of the popup spinner's selected item into the title bar.
	 */
	private void initPopupWindow() {
		mPopupWindow = new NearByPopupWindow(mContext);
		mPopupWindow.setOnSubmitClickListener(new BasePopupWindow.onSubmitClickListener() {

			@Override
			public void onClick() {
				upDataView(mPopupWindow.getSpinner().getSelectedItem()
						.toString());
			}

			private void upDataView(String string) {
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
		switch (v.getId()) {
		case R.id.ib_title_bar_add:
			// A null or empty cached UserId counts as not logged in, so the level-one request is
			// never sent without a user id.
			if (CacheUtils.getString(mContext, "UserId", null) == null
					|| "".equals(CacheUtils.getString(mContext, "UserId", null))){
			Toast.makeText(mContext, "请登录", Toast.LENGTH_LONG).show();
			}else{
				ServiceDataLevelOne();
				}
			break;
		}

	}

	public void ServiceData() {

		WebServiceUtils.callWebService("http://ws.agriapp.example/AppClientWebService.asmx",
				"fnGetTwoLevel", requestParams, new WebServiceUtils.WebServiceCallBack() {

					@Override
					public void callBack(SoapObject result) {
						// The progress bar is hidden before the result is checked, so it goes away
						// on both success and failure.
						mProgressBar.setVisibility(View.GONE);
						// 请求成功，返回结果
						if (result != null) {
							try {
								Gson gson = new Gson();
								MarketLevelListBeanRE bean = gson.fromJson(
										result.getProperty(0).toString(),
										MarketLevelListBeanRE.class);


								// Each response builds a new detail pager from the category list.
								// Its root view is swapped into flContent before initData runs, so
								// the pager is attached when it loads its data.
								MenuDetailBasePager pager = new MarketMenuDetailPager(
										mContext, bean.getLstGenreModel());
								View view = pager.getRootView();
								flContent.removeAllViews();
								flContent.addView(view);
								pager.initData();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// 否则请求失败，返回null
							System.out.println("__________失败_______result:"
									+ result);
						}
					}
				});
	}

	/**
	 * 获取一级分类，判断能否发布商情
	 */
	public void ServiceDataLevelOne() {
		
		// put overwrites earlier values, so pressing the button again does not build up extra
		// entries.
		levelOneParams.put("_sKey ", CacheUtils.getString(mContext, "appKey",
				null));
		levelOneParams.put("_nRemoveNode ", "1");

		WebServiceUtils.callWebService("http://ws.agriapp.example/AppClientWebService.asmx",
				"fnGetOneLevel", levelOneParams, new WebServiceUtils.WebServiceCallBack() {

					@Override
					public void callBack(SoapObject result) {
						// 请求成功，返回结果
						if (result != null) {
							try {
								Gson gson = new Gson();
								NewstitalInfoRE bean = gson.fromJson(
										result.getProperty(0).toString(),
										NewstitalInfoRE.class);

								// 只比较第一个一级分类与企业类型
								Iterator<NewstitalInfo> iterator = bean
										.getLstGenreModel().iterator();
								// Only the first category is compared. For example, if the first
								// category is "农业" and the cached CompanyTypeView is also "农业",
								// flag becomes true and PotoUI opens.
								if (iterator.hasNext()) {
									NewstitalInfo newstitalInfo = iterator.next();
									// A null category name throws here, and the catch below
									// swallows it without showing a toast.
									flag=newstitalInfo.getsName().equals(CacheUtils.getString(mContext, "CompanyTypeView", null));

								}
								if(flag){
									Intent intentSendInfo = new Intent(mContext,PotoUI.class);
									mContext.startActivity(intentSendInfo);
								}else{
									// The toast names the cached company type so the user knows
									// where else to publish.
									Toast.makeText(mContext, "请到"+CacheUtils.getString(mContext, "CompanyTypeView", null)+"网站发布", Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// 否则请求失败，返回null
							System.out.println("__________失败_______result:"
									+ result);
						}
					}
				});
	

	}
}

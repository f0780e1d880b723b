/*
 * Loads the news tab by calling a SOAP web service and placing the returned detail page in the
 * shared content frame. initData sets the title, hides the menu button and writes the cached
 * appKey and a fixed -1 into params, then calls getDataFromNet, which goes straight to
 * ServiceData. The callback parses the first property of the SOAP result as JSON into
 * NewstitalInfoRE, wraps it in a NewsMenuDetailPager, swaps that into flContent and starts its
 * loading.
 */
package com.pelbedor.jn.base.impl;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.jninfoimpl.NewsMenuDetailPager;
import com.pelbedor.jn.domain.InfosCenterBean;
import com.pelbedor.jn.domain.news.NewstitalInfoRE;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;

import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 基类的子类，基类的实现类，菜单详情页-新闻页面
 * 相当于1个页签
 */
public class NewsCenterPager extends TabBasePager { 

	private List<InfosCenterBean.InfosCenterData> leftMenuDataList;//左侧菜单数据
	private List<MenuDetailBasePager> pagerList;
	/**
	 * The same map is reused across initData calls, so repeated calls overwrite the keys rather
	 * than adding new ones.
	 */
	HashMap<String,String> params=new HashMap<String,String>();
	
	public NewsCenterPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		System.out.println("新闻中心数据初始化了.");
		tvTitle.setText("金农资讯");//设置标题
		ibMenu.setVisibility(View.GONE);//隐藏菜单按钮
		// When no appKey has been cached, CacheUtils is given null as the default and that value
		// is what gets sent.
		params.put("_sKey ", CacheUtils.getString(mContext, "appKey", null));
		params.put("_nRemoveNode ", "-1");
		
		getDataFromNet();
	}
  
	private void getDataFromNet() {
		ServiceData();
	}
	
	/**
	 * 切换菜单对应的页面
	 * @param position 要切换到的页面的位置
	 */
	public void switchCurrentPager(int position) {
		// pagerList and leftMenuDataList must both hold an entry at position; only position 2
		// keeps ibListOrGrid visible.
		MenuDetailBasePager pager=pagerList.get(position);
		View view=pager.getRootView();
		flContent.removeAllViews();
		flContent.addView(view);
		tvTitle.setText( leftMenuDataList.get(position).title);
		pager.initData();//请求服务器数据,初始化数据，封装到视图中 。
		if(position !=2){
			ibListOrGrid.setVisibility(View.GONE);
		}
	}
  
	public void ServiceData(){
		WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx",  
        		"fnGetOneLevel",params,new WebServiceUtils.WebServiceCallBack() {  
            @Override  
            public void callBack(SoapObject result) {  
                // On a null result only a log line is written, and flContent keeps what it showed
                // before.
                if (result != null) {
                	// Any parse or view error is caught and printed, so a malformed reply leaves
                	// the previous content in place and does not crash the callback.
                	try{
                	Gson gson=new Gson();
                	NewstitalInfoRE bean =gson.fromJson(result.getProperty(0).toString(), NewstitalInfoRE.class);
                	MenuDetailBasePager pager = new NewsMenuDetailPager(mContext,bean);
                	View view=pager.getRootView();
            		// The frame is cleared before adding, so only the newest detail page is shown.
            		flContent.removeAllViews();
            		flContent.addView(view);
            		pager.initData();
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
                else{
                	System.out.println("__________失败_______result:"+result);
                }
            }  
        });
	 }
}

/*
 * Shows a paged list of market entries for one genre, fetched from a SOAP web service, and opens
 * an entry's page when it is tapped. initData fills params with the cached appKey, the genre id,
 * _nId -1, _nTop 10 and sort flags, then calls ServiceData. The callback parses the reply into
 * MarketListRE. When _nId is -1 the returned list replaces newsList; otherwise it is appended. The
 * first load creates MarketAdapter and later loads notify it. Loading more sets _nId to the last
 * entry's id and repeats the call, so params is state shared between loads.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbedor.jn.NewsDetailUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.market.MarketLevelListBean;
import com.pelbedor.jn.domain.market.MarketListBean;
import com.pelbedor.jn.domain.market.MarketListRE;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.pelbedor.jn.view.RefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 商情页签
 * 
 * 相当于1个页签
 */
public class MarketMenuTabDetailPager extends MenuDetailBasePager implements
		RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {
	@ViewInject(R.id.rlv_news_menu_tab_detail_list_news)
	private RefreshListView mListView;

	/**
	 * Set only by the two-argument constructor, which also creates bitmapUtils; initData reads its
	 * id into _nGenre.
	 */
	private MarketLevelListBean mGenre;
	/**
	 * Null until the first successful reply; getCount, onLoadingMore and onItemClick all read it.
	 */
	private List<MarketListBean> newsList;
	private MarketAdapter marketAdapter;
	private MarketViewHolder marketHolder;
	private BitmapUtils bitmapUtils;
	 
	/**
	 * Shared by initData, onLoadingMore and ServiceData; the _nId value in it decides whether a
	 * reply replaces newsList or extends it.
	 */
	HashMap<String,String> params;

	public MarketMenuTabDetailPager(Context context) {
		super(context); 
	}

	
	public MarketMenuTabDetailPager(Context context,
			MarketLevelListBean genre) {
		super(context);
		this.mGenre = genre;
		 
		System.out.println("_______________创建对象的ID:"+genre.getnId());
		
		bitmapUtils = new BitmapUtils(mContext);//可以加载本地或网络图片
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_4444); //配置图片解码类型
	}

	@Override
	public View initView() {
 
		View view = View.inflate(mContext, R.layout.news_menu_tab_detail, null);

		ViewUtils.inject(this, view);
		
		View topNewsView=View.inflate(mContext, R.layout.news_menu_tab_detail_topnews, null);
		ViewUtils.inject(this, topNewsView);
		
		//给listview设置监听
		mListView.isEnabledPullDownRefresh(false);//false为不允许下拉刷新
		mListView.isEnabledLoadingMore(true);//true为允许上拉加载更多
		//设置刷新监听
		mListView.setOnRefreshListener(this);
		
		//给ListView设置点击监听事件
		mListView.setOnItemClickListener(this);

		return view;
	}

	public void ServiceData(){
		WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx",  
        		"fnGetTradeInfo",params,new WebServiceUtils.WebServiceCallBack() {  
            @Override  
            public void callBack(SoapObject result) {  
            	if (result != null) {
                 
                	try{
                		
            		System.out.println("没有解密前MarketMenuTabDetailPager"+result.getProperty(0).toString());
                   	
                	Gson gson=new Gson();
                	MarketListRE bean =gson.fromJson(result.getProperty(0).toString(), MarketListRE.class);
                    System.out.println("toString()"+result.getProperty(0).toString());
                    System.out.println("bean.getLstTrade()_______________"+bean.getOServiceModel().getnSuccess());
                    // An nSuccess of -1 only closes the loading footer and leaves newsList
                    // unchanged.
                    if(bean.getOServiceModel().getnSuccess()==-1){ 
                    	// 加载更多，关闭加载更多的加载效果
                    	mListView.onRefreshFinish();
                    }else{	
                    // Example: the first load sends _nId -1, so the reply becomes newsList. If
                    // onLoadingMore then sets _nId to 57, the next reply is appended after the
                    // existing entries.
                    if(!"-1".equals(params.get("_nId"))){
                    	newsList.addAll(bean.getLstTrade());// 将新的数据追加到原来的集合中
                    }else{
                    	newsList = bean.getLstTrade();
                    }
                    // onRefreshFinish runs only in the else branch, so it is called for later
                    // loads but not when the adapter is first created and set.
                    if (marketAdapter == null) { //为空说明是第一次加载
                    	marketAdapter = new MarketAdapter();
    					mListView.setAdapter(marketAdapter);
    				} else {
    					marketAdapter.notifyDataSetChanged();//通知manager适配器更新界面
    					// 加载完数据后，收起加载更多
						mListView.onRefreshFinish();
    				}
                	}
                	}catch(Exception e){
                		e.printStackTrace();
                		// Closing the footer after a parse error lets the list ask for more again.
                		mListView.onRefreshFinish();
                	}
                }
                else{
                	System.out.println("__________失败_______result:"+result);
                	mListView.onRefreshFinish();
                }
            }  
        });
	}
	/**
	 * 下拉刷新的回调
	 */
	@Override
	public void onPullDownRefresh() {
		// 刷新完成，收起下拉刷新控件
		mListView.onRefreshFinish();
	}

	/**
	 * 加载更多的回调
	 */
	@Override
	public void onLoadingMore() {
		// 处理加载更多的数据
		params.put("_nId", newsList.get(newsList.size()-1).getT_NewsId()+"");
		// ServiceData reuses the same params map, which now carries the last entry's id in _nId,
		// so the reply takes the append branch.
		ServiceData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//点击后跳转到一个新的页面，
		MarketListBean news=newsList.get(position-1);
		// The ListView position is reduced by one before indexing newsList, so row 1 maps to entry
		// 0; a tap on row 0 would ask for index -1.
		Intent intent=new Intent(mContext, NewsDetailUI.class);
		intent.putExtra("url", news.getT_NewsPath());
		
		intent.putExtra("titalName", "商情详细");//用于设置标题

		mContext.startActivity(intent);
	}

	
	/**
	 * listview的item条目的数据适配器
	 */
	class MarketAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads the newsList field on each call, so the count follows whichever list the
			// callback last assigned or appended to.
			return newsList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MarketViewHolder marketHolder;
			// Recycled rows keep their MarketViewHolder in the tag, so findViewById runs only when
			// a row is first inflated.
			if (convertView == null) {
				convertView = View
						.inflate(mContext,
								R.layout.news_menu_tab_detail_news_item, null);
				marketHolder = new MarketViewHolder();
				marketHolder.ivImage = (ImageView) convertView
						.findViewById(R.id.iv_news_menu_tab_detail_news_item_image);
				marketHolder.tvTitle = (TextView) convertView
						.findViewById(R.id.tv_news_menu_tab_detail_news_item_title);
				marketHolder.tvDate = (TextView) convertView
						.findViewById(R.id.tv_news_menu_tab_detail_news_item_date);
				convertView.setTag(marketHolder);
			} else {
				marketHolder = (MarketViewHolder) convertView.getTag();
			}

			MarketListBean news = newsList.get(position);

			marketHolder.tvTitle.setText(news.getT_NewsTitle());
			marketHolder.tvDate.setText(news.getT_NewsAddTime());

			// The image is decoded with the ARGB_4444 config set in the two-argument constructor.
			bitmapUtils.display(marketHolder.ivImage, news.getT_ImgPath());

			// 读取本地缓存的已读记录
			String idString = CacheUtils.getString(mContext,
					READ_NEWS_ID_ARRAY_KEY, null);
			

			return convertView;
		}
	}

	class MarketViewHolder {
		public ImageView ivImage;
		public TextView tvTitle;
		public TextView tvDate;
	}
	private final String READ_NEWS_ID_ARRAY_KEY = "read_market_id_array";


	@Override
	public void initData() {
		// Each initData call builds a new map with _nId reset to -1, so running it again reloads
		// from the start and replaces newsList.
		params=new HashMap<String,String>();
		params.put("_sKey ", CacheUtils.getString(mContext, "appKey", null));
		params.put("_nGenre", String.valueOf(mGenre.getnId()));
		params.put("_nId", "-1");
		params.put("_nClient ", "-1");
		params.put("_nTop", "10");
		params.put("_nSort ", "1");
	
		ServiceData();
	}

}

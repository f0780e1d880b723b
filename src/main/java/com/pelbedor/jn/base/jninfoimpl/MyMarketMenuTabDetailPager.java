/*
 * Shows the signed-in user's trade list with paged "load more" and no pull-down refresh. initView
 * builds the request map, with "_nId" set to "-1" for the first page. initData then calls
 * ServiceData, which posts to a SOAP service and handles the reply in a callback. onLoadingMore
 * sets "_nId" to the id of the last loaded item and calls ServiceData again. The callback replaces
 * newsList on the first page and appends to it after that. MarketAdapter draws rows from newsList,
 * and onItemClick opens the chosen item's path in NewsDetailUI.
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

public class MyMarketMenuTabDetailPager extends MenuDetailBasePager implements
		RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.rlv_news_menu_tab_detail_list_news)
	private RefreshListView mListView;

	/**
	 * The cache key for a record of read items; getView reads it, but the value does not affect
	 * the row.
	 */
	private final String READ_NEWS_ID_ARRAY_KEY = "read_market_id_array";

	private MarketViewHolder marketHolder;
	private BitmapUtils bitmapUtils;

	/**
	 * Created in initView and changed by onLoadingMore; the value of "_nId" is the only thing the
	 * callback checks to tell a first page from a later one.
	 */
	HashMap<String, String> serviceParams;
	private MarketAdapter marketAdapter;
	private List<MarketListBean> newsList;

	public MyMarketMenuTabDetailPager(Context context) {
		super(context);
	}

	/**
	 * Only this constructor creates bitmapUtils, and getView needs it. ARGB_4444 stores 2 bytes
	 * per pixel instead of the 4 used by ARGB_8888.
	 */
	public MyMarketMenuTabDetailPager(Context context, String genre) {
		super(context);

		bitmapUtils = new BitmapUtils(mContext);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_4444);

	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.news_menu_tab_detail, null);
		ViewUtils.inject(this, view);
		View topNewsView = View.inflate(mContext,
				R.layout.news_menu_tab_detail_topnews, null);
		ViewUtils.inject(MyMarketMenuTabDetailPager.this, topNewsView);

		// Pull-down refresh is turned off, so onPullDownRefresh is never expected to do any work.
		mListView.isEnabledPullDownRefresh(false);// 下拉刷新

		mListView.isEnabledLoadingMore(true);// 上接分页

		// 设置监听,refresh
		mListView.setOnRefreshListener(this);

		// mListView点击事件监听
		mListView.setOnItemClickListener(this);

		// Get参数
		serviceParams = new HashMap<String, String>();
		serviceParams.put("_sKey ",
				CacheUtils.getString(mContext, "appKey", null));
		serviceParams.put("_nGenre ", "-1");
		serviceParams.put("_nId", "-1");
		serviceParams.put("_nClient ", "-1");
		serviceParams.put("_nTop", "10");
		serviceParams.put("_sUserId",
				CacheUtils.getString(mContext, "UserId", null));
		serviceParams.put("_nSort ", "1");

		return view;
	}

	@Override
	public void initData() {

		ServiceData();

	}

	public void ServiceData() {

		WebServiceUtils.callWebService(
				"http://api.portal.example/AppClientWebService.asmx",
				"fnGetTradesToUserId", serviceParams,
				new WebServiceUtils.WebServiceCallBack() {
					@Override
					public void callBack(SoapObject result) {

						if (result != null) {
							try {
								Gson gson = new Gson();
								MarketListRE newsData = gson.fromJson(result
										.getProperty(0).toString(),
										MarketListRE.class);
								// A service flag of -1 only ends the loading indicator and leaves
								// the list as it was.
								if (newsData.getOServiceModel().getnSuccess() == -1) {
									mListView.onRefreshFinish();// 取消加载更多
								} else {

									// When "_nId" is no longer "-1" this is a later page and is
									// appended; otherwise the list is replaced by the new data.
									if (!"-1".equals(serviceParams.get("_nId"))) {
										newsList.addAll(newsData.getLstTrade());
									} else {
										newsList = newsData.getLstTrade();
									}

									// The adapter is created on the first successful reply, after
									// newsList has been assigned, so getCount never sees a null
									// list.
									if (marketAdapter == null) {
										marketAdapter = new MarketAdapter();
										mListView.setAdapter(marketAdapter);
									} else {
										marketAdapter.notifyDataSetChanged();
										mListView.onRefreshFinish();// 取消加载更多
									}
								}
							} catch (Exception e) {
								// A parse failure still ends the loading indicator, so the list
								// does not stay stuck in its loading state.
								e.printStackTrace();
								mListView.onRefreshFinish();
							}
						} else {
							System.out.println("__________失败_______result:"
									+ result);
							mListView.onRefreshFinish();
						}

					}
				});
	}

	@Override
	public void onPullDownRefresh() {

	}

	@Override
	public void onLoadingMore() {

		// 得到更多
		serviceParams.put("_nSort ", "-1");
		// The last loaded item's id becomes the next cursor; if the last id is 57, "_nId" becomes
		// "57". This needs at least one loaded item, because on an empty list get(-1) throws.
		serviceParams.put("_nId", newsList.get(newsList.size() - 1)
				.getT_NewsId() + "");
		ServiceData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position is shifted down by one, so list position 1 maps to newsList index 0.
		position = position - 1;

		MarketListBean news = newsList.get(position);

		Intent intent = new Intent(mContext, NewsDetailUI.class);
		intent.putExtra("url", news.getT_NewsPath());
		intent.putExtra("titalName", "我的商情详细");

		mContext.startActivity(intent);
	}

	/**
	 * 新闻列表的适配器
	 */
	class MarketAdapter extends BaseAdapter {

		// 得到条目数
		@Override
		public int getCount() {

			// Reflects newsList directly, so after an append, notifyDataSetChanged is enough to
			// show the new rows.
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {

			// Lookups go through newsList in onItemClick, so getItem and getItemId are not used
			// for navigation.
			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		// 得到View对象
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row keeps its holder in the view's tag, so findViewById runs only once
			// for each inflated row.
			if (convertView == null) {
				convertView = View.inflate(mContext,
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
			// Loads the image from the item's path through bitmapUtils, which exists only if the
			// two-argument constructor was used.
			bitmapUtils.display(marketHolder.ivImage, news.getT_ImgPath());

			// 读取已读记录(未使用)
			String readNewsIdArray = CacheUtils.getString(mContext,
					READ_NEWS_ID_ARRAY_KEY, null);

			return convertView;
		}
	}

	/**
	 * 列表-初始化View对象
	 */
	class MarketViewHolder {
		public ImageView ivImage;
		public TextView tvTitle;
		public TextView tvDate;
	}

}

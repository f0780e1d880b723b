/*
 * Shows one news category as a pager page: a list of news items with a row of auto-rotating
 * headline images above it, both filled from SOAP web service calls keyed by the category id held
 * in mGenre. initView builds the views and the request parameter maps, then initData calls
 * ServiceTopPIC for the headline images and ServiceData for the list. The headline pager, its
 * indicator dots, its caption and the shared URLpath field stay in step through onPageSelected and
 * InternalHandler. InternalHandler and AutoSwitchPagerRunnable post to each other every few
 * seconds to advance the pager. Loading more items reuses ServiceData with the last item's id, and
 * the callback then appends instead of replacing.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbedor.jn.NewsDetailUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.TabDetailBean;
import com.pelbedor.jn.domain.news.LstNewsModel;
import com.pelbedor.jn.domain.news.NewsListResultBean;
import com.pelbedor.jn.domain.news.NewstitalInfo;
import com.pelbedor.jn.utils.CacheUtils;
import com.pelbedor.jn.utils.Constants;
import com.pelbedor.jn.utils.WebServiceUtils;
import com.pelbedor.jn.view.HorizontalScrollViewPager;
import com.pelbedor.jn.view.RefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 页签标签详情
 */
public class NewsMenuTabDetailPager extends MenuDetailBasePager implements
		ViewPager.OnPageChangeListener, RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {     //implements OnPageChangeListener(设置页面改变监听器:class定义change里面实现)  

	/** ViewPager对象 */
	@ViewInject(R.id.hsvp_news_menu_tab_detail_top_news)
	private HorizontalScrollViewPager mViewPager;

	/** 小点的线性布局 */
	@ViewInject(R.id.ll_news_menu_tab_detail_point_group)
	private LinearLayout llPointGroup;

	/** 页面标题 */
	@ViewInject(R.id.tv_news_menu_tab_detail_description)
	private TextView tvDescription;

	/** ListView对象 */
	@ViewInject(R.id.rlv_news_menu_tab_detail_list_news)
	private RefreshListView mListView;

	/**
	 * Created only in the two-argument constructor; both adapters use it to load images from their
	 * URLs into ImageViews.
	 */
	private BitmapUtils bitmapUtils; // BitmapUtils 强大的从网络加载api

	// 头条新闻的数据集合
	private List<LstNewsModel> topNewList;

	// 新闻的数据集合
	private List<LstNewsModel> newsList;

	/**
	 * Created lazily once headline data arrives; it stays null until then, which is why the attach
	 * listener checks it before posting.
	 */
	private InternalHandler mHandler;

	/** TopNewAdapter对象 */
	private TopNewAdapter topNewAdapter;

	/** NewsAdapter对象 */
	private NewsAdapter newsAdapter;

	/**
	 * Set only by parserJSON: the service base URL joined to the bean's "more" path, or left empty
	 * when the response gives none.
	 */
	private String moreUrl;

	private HttpUtils httpUtils;

	/**
	 * Category whose getnId() is written into both parameter maps as "_nGenre " before each call;
	 * it must be non-null before ServiceData or ServiceTopPIC runs.
	 */
	private NewstitalInfo mGenre;

	/**
	 * Built in initView and sent by ServiceTopPIC; its keys keep the exact spelling the service
	 * call receives.
	 */
	HashMap<String, String> topPicParams; // 头条图片接口参数

	/**
	 * Built in initView and changed by onLoadingMore; its "_nId" value tells the ServiceData
	 * callback whether to replace or append newsList.
	 */
	HashMap<String, String> newsParams; // 新闻列表接口参数
	

    /** 已读新闻ID使用的Key */
	private final String READ_NEWS_ID_ARRAY_KEY = "read_news_id_array";

	/**
	 * Index of the dot currently enabled, so the next selection can disable it before enabling the
	 * new one.
	 */
	private int previousEnabledPosition;

	// -----点击详情使用
     private String URLpath;

	/**
	 * Leaves mGenre and bitmapUtils null, while ServiceData, ServiceTopPIC and both adapters read
	 * them.
	 */
	public NewsMenuTabDetailPager(Context context) {
		super(context);
	}

	public NewsMenuTabDetailPager(Context context,
			NewstitalInfo genre) {
		// ARGB_4444 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 100x100 image
		// decodes to about 20 KB instead of 40 KB.
		super(context);
		mGenre = genre;
		bitmapUtils = new BitmapUtils(mContext);
		// 设置默认的Bitmap配置
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_4444);
	}

	@Override
	public View initView() {
		// 1.创新单独的页面对象，并加载单独的视图
		//获取信息详情页面
		View view = View.inflate(mContext, R.layout.news_menu_tab_detail, null);
		// 依赖注入 ViewUtils
		ViewUtils.inject(this, view);

		// 2.加载单独的头条新闻页面
		View topNewsView = View.inflate(mContext,
				R.layout.news_menu_tab_detail_topnews, null);
		// 加载ListView的头条新闻   
		ViewUtils.inject(this, topNewsView);

		// The headline view becomes list row 0, so every news row's adapter position is one higher
		// than its index in newsList.
		mListView.addCustomHeaderView(topNewsView);
		// 头条离开窗口（切换页签、离开界面）时停止轮播，回到窗口时重新开始
		mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (mHandler != null) {
					mHandler.removeCallbacksAndMessages(null);
					// Clearing first keeps a single pending runnable, so each reattach restarts
					// the 4000 ms rotation rather than adding a second, faster cycle.
					mHandler.postDelayed(new AutoSwitchPagerRunnable(), 4000);
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				if (mHandler != null)
					mHandler.removeCallbacksAndMessages(null);
			}
		});
		// 不让ListView支持模仿IOS的下拉刷新功能
		mListView.isEnabledPullDownRefresh(false);
		// Only loading more at the bottom stays active; onLoadingMore then asks for the next page.
		mListView.isEnabledLoadingMore(true);
		// 设置监听器  
		mListView.setOnRefreshListener(this);
		// 4.注册ListView的条目点击事件
		mListView.setOnItemClickListener(this);

		newsParams = new HashMap<String, String>();
		newsParams.put("_sKey ", CacheUtils.getString(mContext, "appKey",
				null)); // String ,    参数1： 指令标识
		newsParams.put("_nGenre ", "8000"); // int ,    参数2： 新闻类型（8000滚动新闻,8001国内新闻,8002政策法规,8003惠农讯息,8004病虫测报,8005市场行情,8006食品安全,8007体系建设,8008农业百科,8009地方快报,8011图片墙,8012滚动新闻）
		// "-1" marks the first page; the ServiceData callback compares against this exact string
		// to replace the list instead of appending.
		newsParams.put("_nId", "-1"); // int ,    参数3：分页使用，最后一条新闻的Id，-1则为第一页
		newsParams.put("_nClient ", "-1"); // int ,    参数4：-1移动网站0Android1IOS系统
		// Page size: every request, including each loading-more request, asks for up to 10 items.
		newsParams.put("_nTop", "10"); // int ,    参数5：分页使用，每页多少条数据>0) 
		newsParams.put("_nSort ", "1"); // int ,    参数6：排序方式

		//设置headerview的图片的接口参数
		topPicParams = new HashMap<String, String>();
		topPicParams.put("_sKey ", CacheUtils.getString(mContext, "appKey",
				null)); // String ,    参数1： 指令标识
		topPicParams.put("_nGenre ", "8000"); // int ,    参数2： 新闻类型（8000滚动新闻,8001国内新闻,8002政策法规,8003惠农讯息,8004病虫测报,8005市场行情,8006食品安全,8007体系建设,8008农业百科,8009地方快报,8011图片墙,8012滚动新闻）
		// The headline request asks for up to 5 images, so the pager and dot row hold at most that
		// many entries unless the service returns more.
		topPicParams.put("_nImgCount", "5"); // int ,    参数3：需要获取多少张图片
		topPicParams.put("_nClient ", "-1"); // int ,    参数4：-1移动网站0Android1IOS系统

		return view;
	}

	@Override
	public void initData() {
		// The two requests are issued one after the other, and neither waits for the other.
		getDataFromNet();
	}

	/**
	 * 从网络获取数据
	 */
	private void getDataFromNet() {
		//设置headerview的图片
		ServiceTopPIC();
		// 加载新闻列表
		ServiceData();
	}

	/**
	 * Parses a TabDetailBean and, as a side effect, stores the absolute loading-more URL in
	 * moreUrl; for example a "more" path of "a/b" becomes Constants.SERVICE_URL followed by "a/b".
	 */
	private TabDetailBean parserJSON(String json) {
		Gson gson = new Gson();
		TabDetailBean bean = gson.fromJson(json, TabDetailBean.class);
		moreUrl = bean.data.more;
		if (!TextUtils.isEmpty(moreUrl)) {
			moreUrl = Constants.SERVICE_URL + moreUrl;
		}
		return bean;
	}

	/**
	 * 处理网络返回的数据
	 * 
	 * @param result
	 *            网络返回的json结果
	 */
	protected void processData(String result) {
		// Parses a full list response and rebuilds the dots from topNewList, which must already be
		// non-null and non-empty because index 0 is read for the caption and first dot.
		Gson gson = new Gson();
		NewsListResultBean bean = gson.fromJson(result,
				NewsListResultBean.class);

		newsList = bean.getLstJNNewsModel();
		
		// 2.在设置适配器之前移除所有的点
		llPointGroup.removeAllViews();

		// 3.初始化小点
		for (int i = 0; i < topNewList.size(); i++) {
			// 3.1初始化View对象  
			View view = new View(mContext);
			// 3.2设置背景
			view.setBackgroundResource(R.drawable.tab_detail_top_news_point_bg);
			// 3.3布局参数
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
			if (i != 0)
				params.leftMargin = 10;
			// 3.4设置宽和高
			view.setLayoutParams(params);
			// 始终是灰色
			view.setEnabled(false);
			// 3.5添加到线性布局当中  
			llPointGroup.addView(view);
		}

		// 4.初始化第一个点
		previousEnabledPosition = 0;
		tvDescription.setText(topNewList.get(previousEnabledPosition)
				.getN_NewsTitle());
		// 因为记录了上一次激活的位置
		llPointGroup.getChildAt(previousEnabledPosition).setEnabled(true);

		// 8.启动定时轮播的功能
		if (mHandler == null)
			mHandler = new InternalHandler();
		// 保证了Handler里面只有一个消息，就是延时发送的消息
		mHandler.removeCallbacksAndMessages(null);
		// Starts the 4000 ms rotation after removing any earlier pending post.
		mHandler.postDelayed(new AutoSwitchPagerRunnable(), 4000);

		// 5.初始化ListView
		newsList = bean.getLstJNNewsModel();
		// 6.初始化适配器  
		if (newsAdapter == null) {
			// The first response sets the adapter; later ones only notify it, because the adapter
			// reads newsList through the outer field.
			newsAdapter = new NewsAdapter();
			mListView.setAdapter(newsAdapter);
		} else {
			newsAdapter.notifyDataSetChanged();
		}
	}

	//------------------------------下面定义为：ViewPage 页面变化的回调
	/**
	 * 页面滑动状态发生改变时回调
	 */
	public void onPageScrollStateChanged(int state) {
	}

	// 当页面滑动时回调
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * 当页面被选中时回调
	 */
	public void onPageSelected(int position) {
		// 将上一次激活的位置设置为false
		llPointGroup.getChildAt(previousEnabledPosition).setEnabled(false);
		// 将此次滑动的页面激活
		llPointGroup.getChildAt(position).setEnabled(true);
		
		// The caption always follows the selected headline, and the dot swap above relies on
		// previousEnabledPosition still holding the last selection.
		tvDescription.setText(topNewList.get(position).getN_NewsTitle());
		//----------记录之前的位置  
		previousEnabledPosition = position;
		// A single URLpath serves the click handler of every headline page, so it must follow the
		// selected page here.
		URLpath = topNewList.get(position).getN_NewsPath().toString();
	}

	/**
	 * Pull-down is disabled in initView, so this only resets the refresh header.
	 */
	@Override
	public void onPullDownRefresh() {
		// 设置界面显示下拉刷新头部局部控件的各种显示
		mListView.onRefreshFinish();
	}

	/**
	 * Precondition: newsList holds at least one item, since the last element's id is read.
	 */
	@Override
	public void onLoadingMore() {
		// 以最后一条新闻的Id加载下一页
		newsParams.put("_nSort ", "-1");

		// If the last item has id 1234, "_nId" becomes "1234", so the ServiceData callback appends
		// the next page instead of replacing the list.
		newsParams.put("_nId", newsList
				.get(newsList.size() - 1).getN_NewsId()
				+ "");
		ServiceData();
	}

	/*
	 * 在initView 注册了点击事件 
	 * ListView设置了header，所以位置要减1
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Subtracting 1 skips the headline header row; with position 3 the fourth list row maps to
		// newsList index 2.
		LstNewsModel news = newsList.get(position-1);
		 
		// NewsDetailUI receives the article path as "url" and its screen title as "titalName".
		Intent intent = new Intent(mContext, NewsDetailUI.class);
		
		intent.putExtra("url", news.getN_NewsPath());
		intent.putExtra("titalName", "资讯详细");
		mContext.startActivity(intent);

	}

	/**
	 * Requests a page of news for mGenre and, in the callback, either replaces or extends
	 * newsList, then refreshes the list and ends any loading state.
	 */
	public void ServiceData() {

		newsParams.put("_nGenre ", mGenre.getnId()); // int ,    参数2： 新闻类型（8000滚动新闻,8001国内新闻,8002政策法规,8003惠农讯息,8004病虫测报,8005市场行情,8006食品安全,8007体系建设,8008农业百科,8009地方快报,8011图片墙,8012滚动新闻）
		// Property 0 of the SOAP response holds the JSON text that Gson parses into
		// NewsListResultBean.
		WebServiceUtils
				.callWebService(
						"http://wsapp.example/AppClientWebService.asmx",
						"fnGetNewsInfo", newsParams,
						new WebServiceUtils.WebServiceCallBack() {
							@Override
							public void callBack(SoapObject result) {

								if (result != null) {
									try {
										Gson gson = new Gson();
										NewsListResultBean bean = gson
												.fromJson(result
														.getProperty(0)
														.toString(),
														NewsListResultBean.class);

										// An nSuccess of -1 only ends the loading indicator; the
										// list and the "_nId" cursor stay unchanged.
										if (bean.getOServiceModel()
												.getnSuccess() == -1) {
											mListView.onRefreshFinish();
										} else {
											// Any "_nId" other than "-1" means loading more, so
											// results are added to the existing list, which must
											// already be non-null.
											if (!"-1".equals(newsParams
													.get("_nId"))) {
												newsList.addAll(bean
														.getLstJNNewsModel());
											} else {
												newsList = bean
														.getLstJNNewsModel();
											}

											// 6.初始化适配器
											if (newsAdapter == null) {
												System.out
														.println("_______________newsAdapter:"
																+ newsAdapter);
												newsAdapter = new NewsAdapter();
												mListView.setAdapter(newsAdapter);
											} else {
												newsAdapter
														.notifyDataSetChanged();
												// Ending the loading state here re-enables the next
												// loading-more request; the first-load branch does
												// not call it.
												mListView.onRefreshFinish();
											}
										}
									} catch (Exception e) {
										// Parsing or data errors are logged and the loading state
										// is cleared, so the list stays usable with its old data.
										e.printStackTrace();
										mListView.onRefreshFinish();
									}
								} else {
									System.out
											.println("__________失败_______result:"
													+ result);
									mListView.onRefreshFinish();
								}
							}
						});

	}

	/** 
	 * 调接口用
	 */
	public void ServiceTopPIC() {
		//设置不同url下的地址
		topPicParams.put("_nGenre ", mGenre.getnId()); // int ,    参数2： 新闻类型（8000滚动新闻,8001国内新闻,8002政策法规,8003惠农讯息,8004病虫测报,8005市场行情,8006食品安全,8007体系建设,8008农业百科,8009地方快报,8011图片墙,8012滚动新闻）
		
		// Fetches headline images for mGenre, then resets the pager, dots, caption, URLpath and
		// rotation from the result.
		WebServiceUtils.callWebService("http://wsapp.example/AppClientWebService.asmx",
						"fnGetNewsImgs", topPicParams,
						new WebServiceUtils.WebServiceCallBack() {
							@Override
							public void callBack(SoapObject result) {
								if (result != null) {
									try {
										Gson gson = new Gson();
										NewsListResultBean bean = gson
												.fromJson(result.getProperty(0)
														.toString(),
														NewsListResultBean.class);
										System.out.println("_________________ServiceTopPIC:"+result.getProperty(0).toString());
										// Replaced wholesale on each response; the pager adapter
										// reads it through the outer field.
										topNewList = bean.getLstJNNewsModel();
										System.out.println("_________________ServiceTopPIC:"+(topNewList == null ? 0 : topNewList.size()));
										if (topNewAdapter == null) {
											topNewAdapter = new TopNewAdapter();
											mViewPager.setAdapter(topNewAdapter);
										} else {
											topNewAdapter
													.notifyDataSetChanged();
										}
										

										// A null image list skips the dot and rotation setup, so
										// the earlier dots and any pending rotation stay as they
										// were.
										if (topNewList != null) {
											llPointGroup.removeAllViews();

											for (int i = 0; i < topNewList
													.size(); i++) {
												// 3.初始化小点  
												// 3.1初始化View对象  
												View view = new View(mContext);
												// 3.2设置背景
												view.setBackgroundResource(R.drawable.tab_detail_top_news_point_bg);
												// 3.3布局参数
												LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
														5, 5);
												if (i != 0)
													params.leftMargin = 10;
												// 3.4设置宽和高
												view.setLayoutParams(params);
												// 始终是灰色
												view.setEnabled(false);
												// 3.5添加到线性布局当中  
												llPointGroup.addView(view);
												
											}

											// 3.设置默认选中第一个点
											previousEnabledPosition = 0;

											// The size check covers an empty but non-null list,
											// where there is no first caption, dot or path to
											// show.
											if (topNewList.size() > 0) {
												//设置第一张图片的标题  
												tvDescription
														.setText(topNewList
																.get(previousEnabledPosition)
																.getN_NewsTitle());
												//激活第一个点
												llPointGroup.getChildAt(
														previousEnabledPosition)
														.setEnabled(true);
												// Seeds URLpath so tapping the first headline works
												// before any page change happens.
												URLpath = topNewList.get(previousEnabledPosition).getN_NewsPath();
											}

											// 4.启动定时器
											if (mHandler == null)
												mHandler = new InternalHandler();
											// 保证了Handler里面只有一个消息，就是延时发送的消息
											mHandler.removeCallbacksAndMessages(null);
											// The first switch comes after 3000 ms;
											// InternalHandler then reposts every 4000 ms.
											mHandler.postDelayed(
													new AutoSwitchPagerRunnable(),
													3000);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									System.out.println("__________失败_______result:"+result);
								}
							}
						});
		// Registers this pager as the listener so every page change, by swipe or by the handler,
		// calls onPageSelected.
		mViewPager.setOnPageChangeListener(this);
	}

	/**
	 * 
	 * TopNewAdapter是属于mViewPage用的
	 * 
	 */
	class TopNewAdapter extends PagerAdapter {

		/**
		 * A null list counts as zero pages, so the pager can hold this adapter before data
		 * arrives.
		 */
		@Override
		public int getCount() {
			return topNewList == null ? 0 : topNewList.size();
		}

		// 判断当前 存过来的view 跟 生成的view是否是同一个对象 
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key object is the ImageView that instantiateItem returns.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view the pager no longer keeps around, which lets the pager's page count
			// stay bounded.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 生成图片对象。显示在ViewPager中
			ImageView iv = new ImageView(mContext);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// With no headline data the page shows the vp_defult drawable and has no click action.
			if (topNewList.size() == 0) {
				iv.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸图片填满ImageView (不保持比例)                   
				iv.setImageResource(R.drawable.vp_defult);
			} else {
				// The placeholder shows until bitmapUtils finishes loading the real image.
				iv.setImageResource(R.drawable.home_scroll_default);
				// The click opens URLpath, the selected page's path, rather than capturing this
				// position's path.
				iv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {//URLpath
						Intent intent = new Intent(mContext, NewsDetailUI.class);
						intent.putExtra("titalName", "资讯详细");
						intent.putExtra("url", URLpath);
						mContext.startActivity(intent);
					}
				});
				String topImageUrl = topNewList.get(position)
						.getN_NewsHeadlineImg();
				System.out.println(topImageUrl);
				bitmapUtils.display(iv, topImageUrl);
			}

			// 添加到ViewGroup中
			container.addView(iv);
			// 将对象返回
			return iv;
		}
	}

	/**
	 *   头条图片的点击监听器（空实现）   
	 */
	class TopNewItemClickListener implements View.OnClickListener {

		/**
		 * Does nothing on click.
		 */
		@Override
		public void onClick(View v) {
		}
	}

	/**
	 * ViewPager里面图片的监听器
	 */
	class TopNewItemTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Touch down stops the rotation and touch up restarts it after 4000 ms, so the pager
			// does not move while a finger is on it.
			switch (event.getAction()) {
			// 当手指按下时
			case MotionEvent.ACTION_DOWN:
				System.out.println("停止播放");
				mHandler.removeCallbacksAndMessages(null);
				break;
			// 当手指离开时
			case MotionEvent.ACTION_UP:
				System.out.println("开始播放");
				mHandler.postDelayed(new AutoSwitchPagerRunnable(), 4000);
				break;
			// Returning true consumes every touch event, so the touched view's own click handling
			// is not triggered.
			case MotionEvent.ACTION_CANCEL:
				break;
			}

			// 返回true，消费掉事件，后序不再操作
			return true;
		}
	}

	/**
	 * 
	 * Handler处理消息的类
	 */
	class InternalHandler extends Handler {

		/**
		 * Advances one page and wraps around: with 5 headlines on page 4, (4 + 1) % 5 = 0 goes
		 * back to the first page.
		 */
		@Override
		public void handleMessage(Message msg) {
			// 得到当前ViewPager对象
			if (topNewList != null && topNewList.size() > 0) {
				// 1.得到当前页面的位置
				int currentItem = mViewPager.getCurrentItem() + 1;
				// 2.设置ViewPager的下一个位置
				mViewPager.setCurrentItem(currentItem % topNewList.size());
				
				// Keeps the click target in step with the page just shown, then reposts the
				// runnable so the cycle continues every 4000 ms.
				URLpath = topNewList.get(currentItem % topNewList.size())
						.getN_NewsPath().toString();
				// 1.消息重新发送出去
				mHandler.postDelayed(new AutoSwitchPagerRunnable(), 4000);
			}
		}

	}

	/** * 用来发送消息的类 */
	class AutoSwitchPagerRunnable implements Runnable {

		/**
		 * Posted with a delay; it only sends an empty message, so the switch itself runs in
		 * InternalHandler.handleMessage.
		 */
		@Override
		public void run() {
			// 1.发送消息
			mHandler.obtainMessage().sendToTarget();
		}
	}

	/**
	 * 
	 * NewsAdapter是给listview用的
	 * 
	 */
	class NewsAdapter extends BaseAdapter {

		/**
		 * Reads newsList directly, so the list must be non-null whenever this adapter is attached
		 * or notified.
		 */
		@Override
		public int getCount() {
			return newsList.size();
		}

		/**
		 * Returns no item object and id 0 for every row; onItemClick reads newsList itself.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsViewHolder mHolder;
			// A new row is inflated only when no recycled view is given; recycled rows reuse the
			// holder stored in their tag.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.news_menu_tab_detail_news_item, null);
				mHolder = new NewsViewHolder();

				mHolder.ivImage = (ImageView) convertView
						.findViewById(R.id.iv_news_menu_tab_detail_news_item_image);
				mHolder.tvTitle = (TextView) convertView
						.findViewById(R.id.tv_news_menu_tab_detail_news_item_title);
				mHolder.tvDate = (TextView) convertView
						.findViewById(R.id.tv_news_menu_tab_detail_news_item_date);
				convertView.setTag(mHolder);
			} else {
				mHolder = (NewsViewHolder) convertView.getTag();
			}

			// 2.设置数据
			LstNewsModel news = newsList.get(position);
			// Every visible field is set on each call, since a recycled row still shows the
			// previous item's values.
			mHolder.tvTitle.setText(news.getN_NewsTitle());
			mHolder.tvDate.setText(news.getN_NewsAddTime());

			// 3.显示图片
			bitmapUtils.display(mHolder.ivImage, news.getN_NewsHeadlineImg());

			// The image is requested again on every bind, so a recycled row gets the current
			// item's image.
			return convertView;
		}

	}

	/**
	 * 
	 * 列表项ViewHolder结构体
	 * 
	 */
	class NewsViewHolder {

		/**
		 * Child views looked up once when a row is inflated and reused each time the row is bound
		 * again.
		 */
		public ImageView ivImage;

		public TextView tvTitle;

		public TextView tvDate;

	}

}

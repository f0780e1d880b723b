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
import com.pelbedor.jn.domain.product.UserProductBean;
import com.pelbedor.jn.domain.product.UserProductBeanRE;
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
 * 我的产品子页面：菜单详情产品列表页面
 */
public class MyProductMenuTabDetailPager extends MenuDetailBasePager implements RefreshListView.OnRefreshListener,
        AdapterView.OnItemClickListener {

    @ViewInject(R.id.rlv_news_menu_tab_detail_list_news)
    private RefreshListView mListView;

    private ProductViewHolder productHolder;

    private ProductAdapter productAdapter;

    private List<UserProductBean> newsList;//产品集合

    private BitmapUtils bitmapUtils;

    private final String READ_NEWS_ID_ARRAY_KEY = "read_market_id_array";


    public MyProductMenuTabDetailPager(Context context) {
        super(context);
    }

    public MyProductMenuTabDetailPager(Context context, String genre) {
        super(context);
        // Only this constructor creates bitmapUtils, which getView needs for images. ARGB_4444
        // uses 2 bytes per pixel instead of the 4 of ARGB_8888, so a 100x100 image takes 20,000
        // bytes instead of 40,000.
        bitmapUtils = new BitmapUtils(mContext);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_4444);
    }

    /**
     * 子页面的初始化视图
     */
    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.news_menu_tab_detail, null);
        // Injection has to run before mListView is used below, or the field is still null.
        ViewUtils.inject(this, view);
        View topNewsView = View.inflate(mContext, R.layout.news_menu_tab_detail_topnews, null);
        ViewUtils.inject(this, topNewsView);
        //关闭下拉刷新
        mListView.isEnabledPullDownRefresh(false);
        //开启上拉加载更多
        mListView.isEnabledLoadingMore(true);
        //设置刷新事件监听
        mListView.setOnRefreshListener(this);
        //设置一个listView的item的点击事件的监听回调
        mListView.setOnItemClickListener(this);
        // ServiceData reads these parameters, so initView must run before initData. An _nId of
        // "-1" marks the first load.
        serviceParams = new HashMap<String, String>();
        serviceParams.put("_sKey ", CacheUtils.getString(mContext, "appKey", null));
        serviceParams.put("_nGenre ", "-1");
        serviceParams.put("_nId", "-1");
        serviceParams.put("_nClient ", "-1");
        serviceParams.put("_nTop", "10");
        serviceParams.put("_sUserId", CacheUtils.getString(mContext, "UserId", null));
        serviceParams.put("_nSort ", "1");
        return view;

    }

    HashMap<String, String> serviceParams;

    public void ServiceData() {
        WebServiceUtils.callWebService("http://wsapp.service.example/AppClientWebService.asmx", "fnGetProductsToUserId", serviceParams, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void callBack(SoapObject result) {
                if (result != null) {
                    try {
                        Gson gson = new Gson();
                        UserProductBeanRE bean = gson.fromJson(result.getProperty(0).toString(), UserProductBeanRE.class);
                        System.out.println("toString()" + result.getProperty(0).toString());
                        System.out.println("bean.getLstTrade()_______________" + bean.getOServiceModel().getnSuccess());
                        // An nSuccess of -1 only ends the refresh and leaves the current list as
                        // it is.
                        if (bean.getOServiceModel().getnSuccess() == -1) {
                            mListView.onRefreshFinish();
                        } else {
                            // _nId 为 -1 时是首次加载，否则追加到已有列表
                            if (!"-1".equals(serviceParams.get("_nId"))) {
                                // Appending keeps the earlier pages, so the positions of items
                                // already shown stay the same.
                                newsList.addAll(bean.getLstProductsModel());
                            } else {
                                // The first load replaces the list reference. The adapter reads
                                // the newsList field on every call, so it sees the new list.
                                newsList = bean.getLstProductsModel();
                            }
                            // The first result creates and attaches the adapter. Only later
                            // results go through notifyDataSetChanged and onRefreshFinish.
                            if (productAdapter == null) {
                                productAdapter = new ProductAdapter();
                                mListView.setAdapter(productAdapter);
                            } else {
                                productAdapter.notifyDataSetChanged();
                                mListView.onRefreshFinish();
                            }
                        }
                    } catch (Exception e) {
                        // A failure while parsing still ends the refresh, so the list does not
                        // stay in its loading state.
                        e.printStackTrace();
                        mListView.onRefreshFinish();
                    }
                } else {
                    System.out.println("__________失败_______result:" + result);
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
        // These keys match the ones set in initView, including the trailing space, so they
        // overwrite the old values instead of adding new entries.
        serviceParams.put("_nSort ", "-1");
        // Paging starts from the id of the last loaded item, so the list must already hold at
        // least one product. Once _nId is no longer "-1", the callback appends.
        serviceParams.put("_nId", newsList.get(newsList.size() - 1).getT_NewsId() + "");//以最后一条的id继续加载
        ServiceData();
    }

    /**
     * listView的item的点击事件的监听回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position 以列表头部视图作为分界线
        UserProductBean news = newsList.get(position - 1);
        Intent intent = new Intent(mContext, NewsDetailUI.class);
        intent.putExtra("url", news.getT_NewsPath());
        intent.putExtra("titalName", "我的产品详细");
        mContext.startActivity(intent);
    }


    /**
     * 产品视图的容器
     */
    class ProductViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDate;
    }

    /**
     * 产品的数据适配器
     *
     */
    class ProductAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // The adapter is only created after newsList has been set, so it is not null here.
            return newsList.size();
        }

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
            ProductViewHolder mHolder;

            //___________________________________________________________________________1、没有可复用的convertView
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.news_menu_tab_detail_news_item, null);
                mHolder = new ProductViewHolder();
                mHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_news_menu_tab_detail_news_item_image);
                mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_news_menu_tab_detail_news_item_title);
                mHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_news_menu_tab_detail_news_item_date);
                // The holder is stored on the view so that a reused row can skip findViewById.
                convertView.setTag(mHolder);

            } else {
                //___________________________________________________________________________1.1、复用已有的convertView
                mHolder = (ProductViewHolder) convertView.getTag();
            }
            //___________________________________________________________________________2、填充数据
            UserProductBean news = newsList.get(position);
            mHolder.tvTitle.setText(news.getT_NewsTitle());// 标题
            mHolder.tvDate.setText(news.getT_NewsAddTime());// 时间

            //___________________________________________________________________________3、加载图片
            bitmapUtils.display(mHolder.ivImage, news.getT_NewsPropic());

            //___________________________________________________________________________4、读取已读id记录
            CacheUtils.getString(mContext, READ_NEWS_ID_ARRAY_KEY, null);

            return convertView;
        }

    }

    @Override
    public void initData() {
        // This starts the first load with the parameters built in initView.
        ServiceData();
    }

}

/*
 * Shows nine tab pages inside a ViewPager and switches among them from a RadioGroup or from
 * userChanged. initView inflates the layout and injects mViewPager and mRadioGroup, so initData
 * must run after it. initData builds pagerList, whose order fixes each page's index, and attaches
 * ContentAdapter, which hands each pager's root view to the ViewPager. Radio buttons reach only
 * indexes 0 to 3, while userChanged can select any index, and switching through the radio group
 * also sets the sliding menu's touch mode.
 */
package com.pelbedor.jn.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pelbedor.jn.MainUI;
import com.pelbedor.jn.R;
import com.pelbedor.jn.base.BaseFragment;
import com.pelbedor.jn.base.TabBasePager;
import com.pelbedor.jn.base.impl.LoginCenterPager;
import com.pelbedor.jn.base.impl.MarketCenterPager;
import com.pelbedor.jn.base.impl.MyInfoCenterPager;
import com.pelbedor.jn.base.impl.MyMarketCenterPager;
import com.pelbedor.jn.base.impl.MyProductCenterPager;
import com.pelbedor.jn.base.impl.NewsCenterPager;
import com.pelbedor.jn.base.impl.ResetPassWordCenterPager;
import com.pelbedor.jn.base.impl.ShopInfoCenterPager;
import com.pelbedor.jn.base.impl.UserPhotoCenterPager;
import com.pelbedor.jn.view.NoScrollViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MainContentFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.vp_content_fragment)
    private NoScrollViewPager mViewPager;
    @ViewInject(R.id.rg_content_fragment)
    private RadioGroup mRadioGroup;
    /**
     * Index in this list is the page position used by the adapter, onCheckedChanged and
     * userChanged, so reordering the adds in initData changes which page each button shows.
     */
    private List<TabBasePager> pagerList;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.content_fragment, null);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void initData() {
        pagerList = new ArrayList<TabBasePager>();

        pagerList.add(new NewsCenterPager(mActivity));
        pagerList.add(new ShopInfoCenterPager(mActivity));
        pagerList.add(new MarketCenterPager(mActivity));
        pagerList.add(new MyInfoCenterPager(mActivity));
        pagerList.add(new LoginCenterPager(mActivity));
        pagerList.add(new MyMarketCenterPager(mActivity));
        pagerList.add(new MyProductCenterPager(mActivity));
        pagerList.add(new UserPhotoCenterPager(mActivity));
        pagerList.add(new ResetPassWordCenterPager(mActivity));
        ContentAdapter mAdapter = new ContentAdapter();
        mViewPager.setAdapter(mAdapter);

        // The button is checked before the listener is attached, so this initial check does not
        // call onCheckedChanged; the touch mode for page 0 is therefore set directly below.
        mRadioGroup.check(R.id.rb_content_fragment_newscenter);

        ((MainUI) mActivity).getSlidingMenu().setTouchModeAbove(2);


        mRadioGroup.setOnCheckedChangeListener(this);
    }

    class ContentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the root view itself as the page key.
            return view == object;
        }

        @Override
        //初始化条目
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("预加载: " + position);
            TabBasePager pager = pagerList.get(position);
            View rootView = pager.getRootView();
            container.addView(rootView);
            pager.initData();
            return rootView;
        }

        @Override
        //销毁条目
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    //选中RadioGroup中某一个按钮
    @Override
    public void onCheckedChanged(RadioGroup group,  int checkedId) {
        int position = -1;
        System.out.println("按的是第几个" + checkedId);
        // Button ids do not map in layout order: home goes to page 2 and shop to page 1; an
        // unknown id leaves position at -1 and nothing changes.
        switch (checkedId) {
            case R.id.rb_content_fragment_newscenter:
                position = 0;
                break;
            case R.id.rb_content_fragment_home:
                position = 2;
                break;
            case R.id.rb_content_fragment_shop:
                position = 1;
                break;
            case R.id.rb_content_fragment_settings:
                position = 3;
                break;
            default:
                break;
        }
        if (position != -1) {
            mViewPager.setCurrentItem(position);
            System.out.println(" 初始化数据1111111111");

            if (position == 0 || position == 4) {
                ((MainUI) mActivity).getSlidingMenu().setTouchModeAbove(2);
            } else {
                ((MainUI) mActivity).getSlidingMenu().setTouchModeAbove(1);
            }

        }

    }

    /**
     * 切换到指定页面并加载其数据
     */
    public void userChanged(int index) {
        // index must be 0 to 8 or pagerList.get throws; initData is called here even if the page's
        // view is already in place.
        mViewPager.setCurrentItem(index);
        TabBasePager tabBasePager = pagerList.get(index);
        tabBasePager.initData();
    }

}

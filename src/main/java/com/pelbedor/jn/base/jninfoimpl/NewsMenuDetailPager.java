/*
 * Shows one radio-button tab per top-level genre above a ViewPager that holds one tab-detail pager
 * per genre, and keeps the checked tab and the shown page in step both ways. The constructor fills
 * titleList and pagerList in the same order, so index i of each belongs to the same genre.
 * initView must run before initData, because initData uses the RadioGroup and ViewPager that
 * initView finds. The adapter builds pages lazily: it attaches a pager's root view and reloads its
 * data each time the ViewPager instantiates that position.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelbedor.jn.R;
import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.domain.news.NewstitalInfo;
import com.pelbedor.jn.domain.news.NewstitalInfoRE;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单详情页-资讯：顶部每个一级分类一个页签，下面的ViewPager每个分类一页
 */
public class NewsMenuDetailPager extends MenuDetailBasePager implements
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup rgTabs;// 页签
	private ViewPager mViewPager;

	/** 页签名称 */
	protected List<String> titleList = new ArrayList<String>();
	/** 每个页签的页面 */
	protected List<MenuDetailBasePager> pagerList = new ArrayList<MenuDetailBasePager>();

	/**
	 * Walks the genres in order and appends each genre's tab text and pager together, so both
	 * lists stay the same length.
	 */
	public NewsMenuDetailPager(Context context, NewstitalInfoRE bean) {
		super(context);
		for (NewstitalInfo info : bean.getLstGenreModel()) {
			titleList.add(info.getsName());
			pagerList.add(new NewsMenuTabDetailPager(mContext, info));
		}
	}

	/**
	 * Leaves both lists empty; a subclass using it must fill titleList and pagerList in matching
	 * order before initData runs.
	 */
	protected NewsMenuDetailPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.menu_detail_pager, null);
		rgTabs = (RadioGroup) view.findViewById(R.id.rg_menu_detail_tabs);
		mViewPager = (ViewPager) view.findViewById(R.id.vp_menu_detail);
		return view;
	}

	@Override
	public void initData() {
		// Clears buttons left from an earlier call so that calling initData again does not
		// duplicate the tabs.
		rgTabs.removeAllViews();
		for (String title : titleList) {
			RadioButton rb = new RadioButton(mContext);
			// Each button needs its own id, because the RadioGroup tracks the checked button by id
			// and onCheckedChanged maps that id back to an index.
			rb.setId(View.generateViewId());
			rb.setButtonDrawable(null);
			rb.setBackgroundResource(R.drawable.menu_detail_tab_bg);
			rb.setPadding(20, 0, 20, 0);
			rb.setText(title);
			rgTabs.addView(rb);
		}
		mViewPager.setAdapter(new MenuDetailAdapter());
		mViewPager.setOnPageChangeListener(this);
		rgTabs.setOnCheckedChangeListener(this);
		// Checking the first button marks tab 0; the pager is already on item 0, so the listener
		// moves nothing. With no genres, no button is checked.
		if (rgTabs.getChildCount() > 0) {
			rgTabs.check(rgTabs.getChildAt(0).getId());
		}
	}

	// 点击页签，显示对应的页面
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int position = group.indexOfChild(group.findViewById(checkedId));
		// The guard stops a loop: onPageSelected checks a button, which calls back here with the
		// pager already on that position, so nothing moves. A negative index means the id is not a
		// child of this group.
		if (position >= 0 && position != mViewPager.getCurrentItem()) {
			mViewPager.setCurrentItem(position, false);
		}
	}

	// 滑动页面，选中对应的页签
	@Override
	public void onPageSelected(int position) {
		// Relies on one button per page, as initData builds them; position ranges over the adapter
		// count, which is pagerList.size().
		rgTabs.check(rgTabs.getChildAt(position).getId());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	class MenuDetailAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pagerList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the root view itself as the page key, so identity is the
			// test.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			MenuDetailBasePager pager = pagerList.get(position);
			View rootView = pager.getRootView();
			container.addView(rootView);
			// Runs each time the ViewPager recreates this page after destroying it, so the data
			// reloads every time the page comes back.
			pager.initData();
			return rootView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}

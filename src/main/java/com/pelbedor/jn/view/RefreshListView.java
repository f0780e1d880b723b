/*
 * ListView with one header container and a hidden loading footer, which asks its listener for more
 * data when scrolling stops near the end. A caller turns this on with isEnabledLoadingMore and
 * gets one onLoadingMore call. It must then call onRefreshFinish to hide the footer and allow the
 * next request.
 */
package com.pelbedor.jn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 可以加载更多的ListView
 * 始终只有一个头布局（容纳自定义头布局的容器），所以条目位置比数据位置多1
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	private LinearLayout mHeaderView;// 头布局容器
	private LinearLayout mFooterView;// 加载更多的脚布局

	private boolean isEnabledPullDownRefresh = false;// 是否启用下拉刷新
	private boolean isEnabledLoadingMore = false;// 是否启用加载更多
	private boolean isLoadingMore = false;// 是否正在加载更多

	private OnRefreshListener mOnRefreshListener;

	public RefreshListView(Context context) {
		this(context, null);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeaderView();
		initFooterView();
		setOnScrollListener(this);
	}

	private void initHeaderView() {
		mHeaderView = new LinearLayout(getContext());
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		// Not selectable, and its children come only from addCustomHeaderView.
		addHeaderView(mHeaderView, null, false);
	}

	private void initFooterView() {
		mFooterView = new LinearLayout(getContext());
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.addView(new ProgressBar(getContext()));
		TextView tv = new TextView(getContext());
		tv.setText("加载中...");
		mFooterView.addView(tv);
		mFooterView.setVisibility(View.GONE);
		// The list holds the outer container, so hiding mFooterView keeps the footer item in place
		// as the last position.
		LinearLayout footerContainer = new LinearLayout(getContext());
		footerContainer.addView(mFooterView);
		addFooterView(footerContainer, null, false);
	}

	/**
	 * 添加自定义的头布局
	 */
	public void addCustomHeaderView(View v) {
		mHeaderView.addView(v);
	}

	public void isEnabledPullDownRefresh(boolean isEnabled) {
		isEnabledPullDownRefresh = isEnabled;
	}

	public void isEnabledLoadingMore(boolean isEnabled) {
		isEnabledLoadingMore = isEnabled;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * 刷新或加载更多完成，隐藏脚布局
	 */
	public void onRefreshFinish() {
		// Clears the guard, so the next stop at the bottom can call onLoadingMore again.
		isLoadingMore = false;
		mFooterView.setVisibility(View.GONE);
	}

	// 滚动停下时，如果已到最后一条，加载更多
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With 1 header, 20 rows and 1 footer, getCount is 22, so loading starts once the last
		// visible position reaches 20, the last data row; a list with no data rows never triggers
		// it.
		if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
				&& isEnabledLoadingMore && !isLoadingMore
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() >= getCount() - 2) {
			// Set before the listener is called, so scroll stops that come while loading are
			// ignored.
			isLoadingMore = true;
			mFooterView.setVisibility(View.VISIBLE);
			// Jumps to the last position so the loading footer is visible.
			setSelection(getCount() - 1);
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onLoadingMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public interface OnRefreshListener {

		/** 下拉刷新 */
		void onPullDownRefresh();

		/** 加载更多 */
		void onLoadingMore();
	}
}

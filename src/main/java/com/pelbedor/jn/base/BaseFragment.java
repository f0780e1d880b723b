/*
 * Fragment base class that stores the host activity in onCreate, lets subclasses build their view
 * through initView, and calls initData once the activity has been created, in that order.
 */
package com.pelbedor.jn.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

	public Activity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned here, so it is still null in code that runs before onCreate.
		mActivity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	/**
	 * 必须自己实现，返回布局
	 */
	public abstract View initView(LayoutInflater inflater);

	/**
	 * Activity创建完成后初始化数据
	 */
	public void initData() {

	}
}

/*
 * ViewPager that decides for each gesture who gets the touches. On down it stops the parent from
 * intercepting, and on each move it keeps that block only while the finger has moved further
 * sideways than up or down.
 */
package com.pelbedor.jn.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 水平滑动时请求父控件不要拦截事件的ViewPager
 */
public class HorizontalScrollViewPager extends ViewPager {

	private float downX;
	private float downY;

	public HorizontalScrollViewPager(Context context) {
		super(context);
	}

	public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// Claims the gesture at first, so the parent cannot take it before the direction is
			// known.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		// For example, 30 px sideways and 10 down keeps the gesture here, while 5 sideways and 20
		// down hands it to the parent.
		case MotionEvent.ACTION_MOVE:
			// 水平方向移动得多时自己处理，否则交给父控件
			getParent().requestDisallowInterceptTouchEvent(
					Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY));
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}

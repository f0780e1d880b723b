/*
 * PopupWindow base that keeps the context and an optional submit callback for subclasses, and can
 * place itself at the top of a given view.
 */
package com.pelbedor.jn.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类
 */
public class BasePopupWindow extends PopupWindow {

	protected Context mContext;

	protected onSubmitClickListener mOnSubmitClickListener;

	public BasePopupWindow(Context context) {
		super(context);
		mContext = context;
	}

	public void setOnSubmitClickListener(onSubmitClickListener l) {
		mOnSubmitClickListener = l;
	}

	/**
	 * 显示在指定View的顶部居中
	 */
	public void showViewTopCenter(View parent) {
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// y is the parent's top edge in screen coordinates, so a view whose top is at 300 gets the
		// popup at y 300, centred horizontally.
		showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]);
	}

	/**
	 * 确定按钮的回调
	 */
	public interface onSubmitClickListener {
		void onClick();
	}
}

/*
 * Popup with a fixed category spinner and a submit button. The caller reads the choice through
 * getSpinner and learns of a submit through the listener kept by the base class.
 */
package com.pelbedor.jn.popwindows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pelbedor.jn.R;
import com.pelbedor.jn.base.BasePopupWindow;

/**
 * 分类选择弹出窗口：分类下拉框 + 确定按钮
 */
public class NearByPopupWindow extends BasePopupWindow implements View.OnClickListener {

	private static final String[] categories = { "全部", "农业", "畜牧", "水产" };

	private Spinner spinner;

	public NearByPopupWindow(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.popup_nearby, null);
		spinner = (Spinner) view.findViewById(R.id.sp_nearby);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		view.findViewById(R.id.btn_nearby_submit).setOnClickListener(this);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so views inside the popup such as the spinner can take focus and key events.
		setFocusable(true);
	}

	public Spinner getSpinner() {
		return spinner;
	}

	@Override
	public void onClick(View v) {
		// The listener is optional, and the popup is dismissed after a click either way.
		if (mOnSubmitClickListener != null) {
			mOnSubmitClickListener.onClick();
		}
		dismiss();
	}
}

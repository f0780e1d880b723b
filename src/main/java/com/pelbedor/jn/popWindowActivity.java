/*
 * Test activity that shows a NearByPopupWindow at the top centre of nearby_layout_root when the
 * but_pop button is tapped. The popup's submit and dismiss listeners do nothing. initPopupWindow
 * runs before the click listener is set, so a click always finds the popup already built.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.pelbedor.jn.base.BasePopupWindow;
import com.pelbedor.jn.popwindows.NearByPopupWindow;

public class popWindowActivity extends Activity implements View.OnClickListener{

	private static final String[] bloodTypes = { "A型","B型","O型","AB型","其他" };
	private NearByPopupWindow mPopupWindow;
	private ArrayAdapter<String> adapter;
	private Spinner spinner ;
	private Button butPop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initPopupWindow();
		butPop =(Button)findViewById(R.id.but_pop);
		butPop.setOnClickListener(this);
	}
	private void initPopupWindow() {
		mPopupWindow = new NearByPopupWindow(this);
		mPopupWindow.setOnSubmitClickListener( new BasePopupWindow.onSubmitClickListener() {
					
					@Override
					public void onClick() {
						
					}
				});
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
	@Override
	public void onClick(View v) {
		// Only but_pop is registered with this listener, so any click handled here shows the popup
		// without checking the view id.
		mPopupWindow.showViewTopCenter(findViewById(R.id.nearby_layout_root));
	}

}

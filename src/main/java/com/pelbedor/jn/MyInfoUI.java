/*
 * Shows a profile as rows of "label：value" text built at runtime from the launching Intent's
 * string extras, one row per entry of fields, and the title-bar button closes the screen.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的资料：显示登录时缓存的用户信息
 */
public class MyInfoUI extends Activity implements View.OnClickListener {

	/** 传入的字段名与显示的名称 */
	private static final String[][] fields = {
			{ "UserId", "会员账号" }, { "UserSite", "网站地址" },
			{ "CompanyName", "公司名称" }, { "UserTypeView", "会员类型" },
			{ "AddVIPView", "会员等级" }, { "CompanyTypeView", "企业类型" },
			{ "ContactPro", "所在省份" }, { "ContactAddress", "联系地址" },
			{ "ContactPostzip", "邮政编码" }, { "ContactName", "联系人" },
			{ "ContactTel", "联系电话" }, { "ContactMob", "手机" },
			{ "ContactFax", "传真" }, { "ContactEmail", "电子邮箱" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_info);

		((TextView) findViewById(R.id.tv_title_bar_title)).setText("我的资料");
		View ibMenu = findViewById(R.id.ib_title_bar_menu);
		ibMenu.setVisibility(View.VISIBLE);
		ibMenu.setOnClickListener(this);

		Intent intent = getIntent();
		LinearLayout llInfo = (LinearLayout) findViewById(R.id.ll_my_info);
		// Rows follow the order of fields, and a missing extra prints as the text null, so an
		// absent ContactName gives 联系人：null.
		for (String[] field : fields) {
			TextView tv = new TextView(this);
			// Padding values are pixels, not dp, so on denser screens the gap looks smaller.
			tv.setPadding(0, 10, 0, 10);
			tv.setText(field[1] + "：" + intent.getStringExtra(field[0]));
			llInfo.addView(tv);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title-bar button is registered with this listener, so it acts as a back button.
		finish();
	}
}

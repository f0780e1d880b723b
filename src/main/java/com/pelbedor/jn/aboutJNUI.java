/*
 * Shows an about screen. Its title comes from the "titalName" intent extra. The back button
 * finishes the activity, the check-update button runs UpdateManager.checkUpdate, and the website
 * button starts GeoCoderDemo. initViews has to run before initEvents, because initEvents attaches
 * listeners to the buttons that initViews looks up.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelbedor.jn.utils.updata.UpdateManager;

public class aboutJNUI extends Activity implements View.OnClickListener {

	private TextView mHtvVersionName;
	private Button mBtnCheckNewVersion;
	private Button mBtnIntroduction;
	private Button mBtnGoOfficialWebsite;
	private Handler mHandler;
	
	private TextView tvTitleBarTitle;// 标题栏TextView
	private String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 页面布局文件
		setContentView(R.layout.activity_about);
		name=getIntent().getStringExtra("titalName");
		// This order is required: initEvents calls setOnClickListener on button fields that
		// initViews fills.
		initViews();
		initEvents();
	}

	protected void initViews() {
		tvTitleBarTitle = (TextView) findViewById(R.id.tv_title_bar_title);
		tvTitleBarTitle.setText(name);
		mHtvVersionName = (TextView) findViewById(R.id.about_htv_versionname);
		mBtnCheckNewVersion = (Button) findViewById(R.id.about_btn_checknewversion);
		mBtnIntroduction = (Button) findViewById(R.id.about_btn_introduction);
		mBtnGoOfficialWebsite = (Button) findViewById(R.id.about_btn_go_official_website);

	}

	protected void initEvents() {
		findViewById(R.id.ib_title_bar_menu).setOnClickListener(this);
		mBtnCheckNewVersion.setOnClickListener(this);
		mBtnIntroduction.setOnClickListener(this);
		mBtnGoOfficialWebsite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// mBtnIntroduction is registered as well, but no case matches its id, so tapping it does
		// nothing.
		switch (v.getId()) {
		case R.id.ib_title_bar_menu:
			finish();
			break;
		// 检查更新
		case R.id.about_btn_checknewversion:
			UpdateManager manager = new UpdateManager(this);
			manager.checkUpdate();
			break;

		// 官网按钮，打开地图页面
		case R.id.about_btn_go_official_website:
			// Despite the button label, this starts the GeoCoderDemo map screen.
			intent=new Intent(this,GeoCoderDemo.class);
			startActivity(intent);
			
			break;

		}
	}

}

/*
 * Loads the address from the url extra into a WebView, with the titalName extra as the title, and
 * the title-bar button closes the activity.
 */
package com.pelbedor.jn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 详情页面：用WebView显示传入的url
 */
public class NewsDetailUI extends Activity implements View.OnClickListener {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_detail);

		((TextView) findViewById(R.id.tv_title_bar_title)).setText(getIntent().getStringExtra("titalName"));
		View ibMenu = findViewById(R.id.ib_title_bar_menu);
		ibMenu.setVisibility(View.VISIBLE);
		ibMenu.setOnClickListener(this);

		mWebView = (WebView) findViewById(R.id.wv_news_detail);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
		// browser app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}

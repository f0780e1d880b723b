/*
 * Shows the shop site in a WebView: initView creates the WebView and initData loads
 * Constants.SHOP_URL into it, so initView must have run first.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelbedor.jn.base.MenuDetailBasePager;
import com.pelbedor.jn.utils.Constants;

/**
 * 商城页面：用WebView显示商城网站
 */
public class ShopTabDetailPager extends MenuDetailBasePager {

	private WebView mWebView;

	public ShopTabDetailPager(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		mWebView = new WebView(mContext);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 在本页面内打开链接
		mWebView.setWebViewClient(new WebViewClient());
		return mWebView;
	}

	@Override
	public void initData() {
		// Each call starts loading the page again from the beginning.
		mWebView.loadUrl(Constants.SHOP_URL);
	}
}

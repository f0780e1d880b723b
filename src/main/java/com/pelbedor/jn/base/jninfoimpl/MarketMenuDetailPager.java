/*
 * Builds one tab per market category, with each category's sName as the tab title and a
 * MarketMenuTabDetailPager as its page, kept at matching indexes and in list order.
 */
package com.pelbedor.jn.base.jninfoimpl;

import android.content.Context;

import com.pelbedor.jn.domain.market.MarketLevelListBean;

import java.util.List;

/**
 * 菜单详情页-商情：每个商情分类一个页签，与资讯共用布局
 */
public class MarketMenuDetailPager extends NewsMenuDetailPager {

	public MarketMenuDetailPager(Context context, List<MarketLevelListBean> genres) {
		super(context);
		for (MarketLevelListBean genre : genres) {
			titleList.add(genre.getsName());
			pagerList.add(new MarketMenuTabDetailPager(mContext, genre));
		}
	}
}

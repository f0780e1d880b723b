/*
 * Data holder with one nested object that carries a single string, more.
 */
package com.pelbedor.jn.domain;

/**
 * 页签详情数据
 */
public class TabDetailBean {

	public TabDetailData data;

	public class TabDetailData {
		public String more;
	}
}

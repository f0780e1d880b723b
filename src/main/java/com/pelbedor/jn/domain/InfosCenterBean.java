/*
 * Holder type whose inner class carries a single title string.
 */
package com.pelbedor.jn.domain;

/**
 * 信息中心侧面菜单数据
 */
public class InfosCenterBean {

	public class InfosCenterData {
		public String title;
	}
}

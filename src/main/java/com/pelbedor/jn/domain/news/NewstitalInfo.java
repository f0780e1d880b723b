/*
 * Read-only category record like the market one, except that its id is a String.
 */
package com.pelbedor.jn.domain.news;

/**
 * 一级分类（资讯页签）
 */
public class NewstitalInfo {

    private String nId;     //分类ID
    private String sName;   //分类名称

    public String getnId() {
        return nId;
    }

    public String getsName() {
        return sName;
    }
}

/*
 * Read-only category record with an int id and a name, exposed by getters only.
 */
package com.pelbedor.jn.domain.market;

/**
 * 商情分类
 */
public class MarketLevelListBean {

    private int nId;        //分类ID
    private String sName;   //分类名称

    public int getnId() {
        return nId;
    }

    public String getsName() {
        return sName;
    }
}

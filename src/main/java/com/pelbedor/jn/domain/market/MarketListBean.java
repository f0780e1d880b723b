/*
 * Holds one record as thirteen private fields, each with a plain getter and setter and no checks
 * or logic between them; int fields read 0 and String fields read null until set.
 */
package com.pelbedor.jn.domain.market;

public class MarketListBean {

    /**
     * Only this field starts with a capital T, yet its accessors keep the same getT_/setT_ form as
     * all the others.
     */
    private String T_NewsAddTime;          //新闻添加日期
    private String t_ImgPath;              //缩略图路径
    private String t_NewsAddId;            //新闻添加人/单位
    private String t_NewsContent;          //新闻内容
    /**
     * Counters and codes are plain ints, so an unset value reads as 0 and cannot be told apart
     * from a stored zero.
     */
    private int t_NewsDataNum;             //新闻浏览量
    private int t_NewsHy;                  //新闻回应
    /**
     * No uniqueness is enforced, so two instances may carry the same id.
     */
    private int t_NewsId;                  //新闻ID
    private int t_NewsLock;                //新闻锁定
    private String t_NewsPath;             //新闻路径
    private String t_NewsTitle;            //新闻标题
    private int t_NewsType;               //新闻类型
    private int t_NewsVIP;                //新闻VIP
    private int t_ProductType1;           //产品类型

    public String getT_NewsAddTime() {
        return T_NewsAddTime;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * reaches the field without this; the other setters need this because their parameters share
     * the field's exact name.
     */
    public void setT_NewsAddTime(String t_NewsAddTime) {
        T_NewsAddTime = t_NewsAddTime;
    }

    public String getT_ImgPath() {
        return t_ImgPath;
    }

    public void setT_ImgPath(String t_ImgPath) {
        this.t_ImgPath = t_ImgPath;
    }

    public String getT_NewsAddId() {
        return t_NewsAddId;
    }

    public void setT_NewsAddId(String t_NewsAddId) {
        this.t_NewsAddId = t_NewsAddId;
    }

    public String getT_NewsContent() {
        return t_NewsContent;
    }

    public void setT_NewsContent(String t_NewsContent) {
        this.t_NewsContent = t_NewsContent;
    }

    public int getT_NewsDataNum() {
        return t_NewsDataNum;
    }

    public void setT_NewsDataNum(int t_NewsDataNum) {
        this.t_NewsDataNum = t_NewsDataNum;
    }

    public int getT_NewsHy() {
        return t_NewsHy;
    }

    public void setT_NewsHy(int t_NewsHy) {
        this.t_NewsHy = t_NewsHy;
    }

    public int getT_NewsId() {
        return t_NewsId;
    }

    public void setT_NewsId(int t_NewsId) {
        this.t_NewsId = t_NewsId;
    }

    public int getT_NewsLock() {
        return t_NewsLock;
    }

    public void setT_NewsLock(int t_NewsLock) {
        this.t_NewsLock = t_NewsLock;
    }

    public String getT_NewsPath() {
        return t_NewsPath;
    }

    public void setT_NewsPath(String t_NewsPath) {
        this.t_NewsPath = t_NewsPath;
    }

    public String getT_NewsTitle() {
        return t_NewsTitle;
    }

    public void setT_NewsTitle(String t_NewsTitle) {
        this.t_NewsTitle = t_NewsTitle;
    }

    public int getT_NewsType() {
        return t_NewsType;
    }

    public void setT_NewsType(int t_NewsType) {
        this.t_NewsType = t_NewsType;
    }

    public int getT_NewsVIP() {
        return t_NewsVIP;
    }

    public void setT_NewsVIP(int t_NewsVIP) {
        this.t_NewsVIP = t_NewsVIP;
    }

    public int getT_ProductType1() {
        return t_ProductType1;
    }

    public void setT_ProductType1(int t_ProductType1) {
        this.t_ProductType1 = t_ProductType1;
    }

}

/*
 * Holds one product record as twenty-one private fields, twelve strings and nine ints, each
 * reached through a getter and setter that pass the value straight through without checks. Many
 * field names match those of MarketListBean, but the two classes share no type, so a value has to
 * be copied field by field to move between them.
 */
package com.pelbedor.jn.domain.product;

public class UserProductBean {

    /**
     * The capital T on this field alone differs from the rest; the setter below relies on that
     * case difference to assign it without this.
     */
    private String T_NewsAddTime;       //供应时间
    private String t_NewsAddId;         //添加人／单位
    /**
     * The IP is stored as free text with no format check.
     */
    private String t_NewsAddIp;         //添加人IP
    private String t_NewsContent;       //内容描述
    private String t_NewsCpdj;          //产品等级
    /**
     * These counters are plain ints set from outside; nothing in the class increments them, so
     * they change only through their setters.
     */
    private int t_NewsDataNum;          //浏览量
    private int t_NewsHy;               //新闻回应数量
    /**
     * The id is an ordinary settable int with no uniqueness rule, and 0 both marks an unset id and
     * is a valid stored value.
     */
    private int t_NewsId;               //产品ID
    private int t_NewsLock;             //新闻锁定
    private String t_NewsPath;          //新闻连接
    private int t_NewsProType;          //产品种类
    private String t_NewsProggxh;       //产地/型号
    private String t_NewsProjldw;       //供应单位
    /**
     * Quantity is held as a String, not a number, so any text is accepted and nothing here parses
     * or sums it.
     */
    private String t_NewsPronum;        //供应数量
    /**
     * The score is an int with no range check, so negative or very large values are stored as
     * given, and an unset score reads 0.
     */
    private int t_NewsPropfj;           //新闻评分
    private String t_NewsPropic;        //产品图片
    private String t_NewsPropinpai;     //产品品牌
    private String t_NewsTitle;         //标题
    private int t_NewsType;             //新闻类型
    private int t_NewsVIP;              //VIP等级
    /**
     * The last field carries no note of its own; as an int it reads 0 until setT_ProductType1 is
     * called.
     */
    private int t_ProductType1;

    public String getT_NewsAddTime() {
        return T_NewsAddTime;
    }

    public void setT_NewsAddTime(String t_NewsAddTime) {
        T_NewsAddTime = t_NewsAddTime;
    }

    public String getT_NewsAddId() {
        return t_NewsAddId;
    }

    public void setT_NewsAddId(String t_NewsAddId) {
        this.t_NewsAddId = t_NewsAddId;
    }

    public String getT_NewsAddIp() {
        return t_NewsAddIp;
    }

    public void setT_NewsAddIp(String t_NewsAddIp) {
        this.t_NewsAddIp = t_NewsAddIp;
    }

    public String getT_NewsContent() {
        return t_NewsContent;
    }

    public void setT_NewsContent(String t_NewsContent) {
        this.t_NewsContent = t_NewsContent;
    }

    public String getT_NewsCpdj() {
        return t_NewsCpdj;
    }

    public void setT_NewsCpdj(String t_NewsCpdj) {
        this.t_NewsCpdj = t_NewsCpdj;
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

    public int getT_NewsProType() {
        return t_NewsProType;
    }

    public void setT_NewsProType(int t_NewsProType) {
        this.t_NewsProType = t_NewsProType;
    }

    public String getT_NewsProggxh() {
        return t_NewsProggxh;
    }

    public void setT_NewsProggxh(String t_NewsProggxh) {
        this.t_NewsProggxh = t_NewsProggxh;
    }

    public String getT_NewsProjldw() {
        return t_NewsProjldw;
    }

    public void setT_NewsProjldw(String t_NewsProjldw) {
        this.t_NewsProjldw = t_NewsProjldw;
    }

    public String getT_NewsPronum() {
        return t_NewsPronum;
    }

    public void setT_NewsPronum(String t_NewsPronum) {
        this.t_NewsPronum = t_NewsPronum;
    }

    public int getT_NewsPropfj() {
        return t_NewsPropfj;
    }

    public void setT_NewsPropfj(int t_NewsPropfj) {
        this.t_NewsPropfj = t_NewsPropfj;
    }

    public String getT_NewsPropic() {
        return t_NewsPropic;
    }

    public void setT_NewsPropic(String t_NewsPropic) {
        this.t_NewsPropic = t_NewsPropic;
    }

    public String getT_NewsPropinpai() {
        return t_NewsPropinpai;
    }

    public void setT_NewsPropinpai(String t_NewsPropinpai) {
        this.t_NewsPropinpai = t_NewsPropinpai;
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

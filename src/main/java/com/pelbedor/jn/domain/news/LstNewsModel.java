/*
 * Holds one record as fifteen private fields, nine text and six int, each behind a getter and
 * setter that store and return the value unchanged. The accessors for the add time and for
 * n_NewsAhome sit at the end of the class rather than in field order.
 */
package com.pelbedor.jn.domain.news;

public class LstNewsModel {

    /**
     * Only this field begins with an uppercase N; its getter and setter still use the getN_/setN_
     * form, and the setter can assign it without this because the parameter differs in case.
     */
    private String N_NewsAddTime;
    private String n_NewsAhome;
    private String n_NewsAuthor;
    private String n_NewsContent;
    private String n_NewsHeadlineImg;
    /**
     * The int fields default to 0 when an instance is built but never set, so a zero id or count
     * may mean either a real zero or no value.
     */
    private int n_NewsHy;
    private int n_NewsId;
    private String n_NewsIntro;
    private int n_NewsLock;
    private int n_NewsNum;
    /**
     * The path, picture and headline image fields are plain strings with no format check, so any
     * text, an empty string or null is accepted.
     */
    private String n_NewsPath;
    private String n_NewsPic;
    private String n_NewsTitle;
    private int n_NewsType;
    private int n_NewsVip;

    public String getN_NewsAuthor() {
        return n_NewsAuthor;
    }

    public void setN_NewsAuthor(String n_NewsAuthor) {
        this.n_NewsAuthor = n_NewsAuthor;
    }

    public String getN_NewsContent() {
        return n_NewsContent;
    }

    public void setN_NewsContent(String n_NewsContent) {
        this.n_NewsContent = n_NewsContent;
    }

    public String getN_NewsHeadlineImg() {
        return n_NewsHeadlineImg;
    }

    public void setN_NewsHeadlineImg(String n_NewsHeadlineImg) {
        this.n_NewsHeadlineImg = n_NewsHeadlineImg;
    }

    public int getN_NewsHy() {
        return n_NewsHy;
    }

    public void setN_NewsHy(int n_NewsHy) {
        this.n_NewsHy = n_NewsHy;
    }

    public int getN_NewsId() {
        return n_NewsId;
    }

    public void setN_NewsId(int n_NewsId) {
        this.n_NewsId = n_NewsId;
    }

    public String getN_NewsIntro() {
        return n_NewsIntro;
    }

    public void setN_NewsIntro(String n_NewsIntro) {
        this.n_NewsIntro = n_NewsIntro;
    }

    public int getN_NewsLock() {
        return n_NewsLock;
    }

    public void setN_NewsLock(int n_NewsLock) {
        this.n_NewsLock = n_NewsLock;
    }

    public int getN_NewsNum() {
        return n_NewsNum;
    }

    public void setN_NewsNum(int n_NewsNum) {
        this.n_NewsNum = n_NewsNum;
    }

    public String getN_NewsPath() {
        return n_NewsPath;
    }

    public void setN_NewsPath(String n_NewsPath) {
        this.n_NewsPath = n_NewsPath;
    }

    public String getN_NewsPic() {
        return n_NewsPic;
    }

    public void setN_NewsPic(String n_NewsPic) {
        this.n_NewsPic = n_NewsPic;
    }

    public String getN_NewsTitle() {
        return n_NewsTitle;
    }

    public void setN_NewsTitle(String n_NewsTitle) {
        this.n_NewsTitle = n_NewsTitle;
    }

    public int getN_NewsType() {
        return n_NewsType;
    }

    public void setN_NewsType(int n_NewsType) {
        this.n_NewsType = n_NewsType;
    }

    public int getN_NewsVip() {
        return n_NewsVip;
    }

    public void setN_NewsVip(int n_NewsVip) {
        this.n_NewsVip = n_NewsVip;
    }

    public String getN_NewsAddTime() {
        return N_NewsAddTime;
    }

    public void setN_NewsAddTime(String n_NewsAddTime) {
        N_NewsAddTime = n_NewsAddTime;
    }

    public String getN_NewsAhome() {
        return n_NewsAhome;
    }

    public void setN_NewsAhome(String n_NewsAhome) {
        this.n_NewsAhome = n_NewsAhome;
    }
}

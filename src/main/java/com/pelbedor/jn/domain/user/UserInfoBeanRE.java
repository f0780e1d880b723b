/*
 * Holds one user's account and contact details together with an OserviceModel, as a plain bean
 * read and written only through its getter and setter pairs. No method checks or converts values:
 * each setter stores exactly what it is given, and each getter returns the stored value or
 * reference unchanged. Until a setter runs, the int fields read 0 and the String and OserviceModel
 * fields read null.
 */
package com.pelbedor.jn.domain.user;

import com.pelbedor.jn.domain.OserviceModel;

/**
 * 获取用户 实体类
 */

public class UserInfoBeanRE {
    /**
     * Numeric company type, stored separately from the String u_CompanyTypeView, so setting one
     * never updates the other.
     */
    private int u_CompanyType;
    /**
     * Numeric user type, paired with u_UserTypeView in the same way: nothing here keeps the number
     * and the text in step.
     */
    private int u_UserType;
    /**
     * Like the other ...View fields this is free text; no code here parses or validates it.
     */
    private String u_AddVIPView;
    private String u_CompanyName;
    private String u_CompanyTypeView;
    /**
     * The contact fields are all Strings, so postcode, phone, fax and QQ values keep any leading
     * zeros or formatting exactly as set.
     */
    private String u_ContactAddress;
    private String u_ContactEmail;
    private String u_ContactFax;
    private String u_ContactMob;
    private String u_ContactName;
    private String u_ContactPostzip;
    private String u_ContactPro;
    private String u_ContactQQ;
    private String u_ContactSexView;
    private String u_ContactTel;
    /**
     * Numeric id, distinct from the String u_UserId; the two are set independently and nothing
     * checks that they refer to the same user.
     */
    private int u_Id;
    private String u_LockUserView;
    private String u_UserId;
    private String u_UserSite;
    private String u_UserTypeView;
    /**
     * Unlike the other fields this one starts with a capital letter, and its accessors
     * getOServiceModel and setOServiceModel follow that spelling; it stays null until set.
     */
    private OserviceModel OServiceModel;

    public int getU_CompanyType() {
        return u_CompanyType;
    }

    public void setU_CompanyType(int u_CompanyType) {
        this.u_CompanyType = u_CompanyType;
    }


    public int getU_UserType() {
        return u_UserType;
    }

    public void setU_UserType(int u_UserType) {
        this.u_UserType = u_UserType;
    }


    public String getU_AddVIPView() {
        return u_AddVIPView;
    }

    public void setU_AddVIPView(String u_AddVIPView) {
        this.u_AddVIPView = u_AddVIPView;
    }

    public String getU_CompanyName() {
        return u_CompanyName;
    }

    public void setU_CompanyName(String u_CompanyName) {
        this.u_CompanyName = u_CompanyName;
    }

    public String getU_CompanyTypeView() {
        return u_CompanyTypeView;
    }

    public void setU_CompanyTypeView(String u_CompanyTypeView) {
        this.u_CompanyTypeView = u_CompanyTypeView;
    }

    public String getU_ContactAddress() {
        return u_ContactAddress;
    }

    public void setU_ContactAddress(String u_ContactAddress) {
        this.u_ContactAddress = u_ContactAddress;
    }

    public String getU_ContactEmail() {
        return u_ContactEmail;
    }

    public void setU_ContactEmail(String u_ContactEmail) {
        this.u_ContactEmail = u_ContactEmail;
    }

    public String getU_ContactFax() {
        return u_ContactFax;
    }

    public void setU_ContactFax(String u_ContactFax) {
        this.u_ContactFax = u_ContactFax;
    }

    public String getU_ContactMob() {
        return u_ContactMob;
    }

    public void setU_ContactMob(String u_ContactMob) {
        this.u_ContactMob = u_ContactMob;
    }

    public String getU_ContactName() {
        return u_ContactName;
    }

    public void setU_ContactName(String u_ContactName) {
        this.u_ContactName = u_ContactName;
    }

    public String getU_ContactPostzip() {
        return u_ContactPostzip;
    }

    public void setU_ContactPostzip(String u_ContactPostzip) {
        this.u_ContactPostzip = u_ContactPostzip;
    }

    public String getU_ContactPro() {
        return u_ContactPro;
    }

    public void setU_ContactPro(String u_ContactPro) {
        this.u_ContactPro = u_ContactPro;
    }

    public String getU_ContactQQ() {
        return u_ContactQQ;
    }

    public void setU_ContactQQ(String u_ContactQQ) {
        this.u_ContactQQ = u_ContactQQ;
    }

    public String getU_ContactSexView() {
        return u_ContactSexView;
    }

    public void setU_ContactSexView(String u_ContactSexView) {
        this.u_ContactSexView = u_ContactSexView;
    }

    public String getU_ContactTel() {
        return u_ContactTel;
    }

    public void setU_ContactTel(String u_ContactTel) {
        this.u_ContactTel = u_ContactTel;
    }

    public int getU_Id() {
        return u_Id;
    }

    public void setU_Id(int u_Id) {
        this.u_Id = u_Id;
    }

    public String getU_LockUserView() {
        return u_LockUserView;
    }

    public void setU_LockUserView(String u_LockUserView) {
        this.u_LockUserView = u_LockUserView;
    }

    public String getU_UserId() {
        return u_UserId;
    }

    public void setU_UserId(String u_UserId) {
        this.u_UserId = u_UserId;
    }

    public String getU_UserSite() {
        return u_UserSite;
    }

    public void setU_UserSite(String u_UserSite) {
        this.u_UserSite = u_UserSite;
    }


    public String getU_UserTypeView() {
        return u_UserTypeView;
    }

    public void setU_UserTypeView(String u_UserTypeView) {
        this.u_UserTypeView = u_UserTypeView;
    }


    /**
     * Returns the same OserviceModel object that was set, so changes made through it are seen by
     * every holder of this bean.
     */
    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel OServiceModel) {
        this.OServiceModel = OServiceModel;
    }


}

/*
 * Holds a picture's int id and URL string, each with a plain getter and setter; the id reads 0 and
 * the URL null until set.
 */
package com.pelbedor.jn.domain.photo;

public class UserPhotoBean {
    private int u_PicId;
    private String u_PicUrl;

    public int getU_PicId() {
        return u_PicId;
    }

    public void setU_PicId(int u_PicId) {
        this.u_PicId = u_PicId;
    }

    public String getU_PicUrl() {
        return u_PicUrl;
    }

    public void setU_PicUrl(String u_PicUrl) {
        this.u_PicUrl = u_PicUrl;
    }
}

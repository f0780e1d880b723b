/*
 * Carries an ArrayList of UserPhotoBean entries next to an OserviceModel value; the list is kept
 * by reference, so items added to the list a caller got from the getter appear in this holder too.
 */
package com.pelbedor.jn.domain.photo;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class UserPhotoBeanRE {

    private ArrayList<UserPhotoBean> LstUserPicModel;
    private OserviceModel OServiceModel;

    public ArrayList<UserPhotoBean> getLstUserPicModel() {
        return LstUserPicModel;
    }

    public void setLstUserPicModel(ArrayList<UserPhotoBean> lstUserPicModel) {
        LstUserPicModel = lstUserPicModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel oServiceModel) {
        OServiceModel = oServiceModel;
    }
}

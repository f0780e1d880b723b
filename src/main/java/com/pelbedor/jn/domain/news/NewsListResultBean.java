/*
 * Bundles an ArrayList of LstNewsModel records with an OserviceModel value; the setters keep the
 * references they are given and the getters return them as is, so both read null before being set.
 */
package com.pelbedor.jn.domain.news;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class NewsListResultBean {

    private ArrayList<LstNewsModel> LstJNNewsModel;
    private OserviceModel OServiceModel;

    public ArrayList<LstNewsModel> getLstJNNewsModel() {
        return LstJNNewsModel;
    }

    public void setLstJNNewsModel(ArrayList<LstNewsModel> lstJNNewsModel) {
        LstJNNewsModel = lstJNNewsModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel oServiceModel) {
        OServiceModel = oServiceModel;
    }
}

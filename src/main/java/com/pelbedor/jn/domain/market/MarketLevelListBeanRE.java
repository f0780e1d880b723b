/*
 * Pairs a list of MarketLevelListBean items with an OserviceModel value in one mutable holder;
 * each getter hands back the very reference its setter stored, so changes made to the returned
 * list show through here.
 */
package com.pelbedor.jn.domain.market;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class MarketLevelListBeanRE {

    private ArrayList<MarketLevelListBean> LstGenreModel;
    private OserviceModel OServiceModel;


    public ArrayList<MarketLevelListBean> getLstGenreModel() {
        return LstGenreModel;
    }

    public void setLstGenreModel(ArrayList<MarketLevelListBean> lstGenreModel) {
        LstGenreModel = lstGenreModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel OServiceModel) {
        this.OServiceModel = OServiceModel;
    }

}

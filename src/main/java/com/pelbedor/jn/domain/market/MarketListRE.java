/*
 * Wraps an ArrayList of MarketListBean records together with an OserviceModel value; both are
 * stored and returned by reference, and either stays null until its setter is called.
 */
package com.pelbedor.jn.domain.market;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class MarketListRE {

    private ArrayList<MarketListBean> LstTrade;
    private OserviceModel OServiceModel;


    public ArrayList<MarketListBean> getLstTrade() {
        return LstTrade;
    }

    public void setLstTrade(ArrayList<MarketListBean> lstTrade) {
        LstTrade = lstTrade;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel OServiceModel) {
        this.OServiceModel = OServiceModel;
    }

}

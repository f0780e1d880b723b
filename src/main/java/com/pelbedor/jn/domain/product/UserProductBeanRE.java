/*
 * Pairs an ArrayList of UserProductBean records with an OserviceModel value; the setters accept
 * null or an empty list alike, and the getters return exactly the references last stored.
 */
package com.pelbedor.jn.domain.product;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class UserProductBeanRE {

    private ArrayList<UserProductBean> LstProductsModel;
    private OserviceModel OServiceModel;

    public ArrayList<UserProductBean> getLstProductsModel() {
        return LstProductsModel;
    }

    public void setLstProductsModel(ArrayList<UserProductBean> lstProductsModel) {
        LstProductsModel = lstProductsModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel oServiceModel) {
        OServiceModel = oServiceModel;
    }
}

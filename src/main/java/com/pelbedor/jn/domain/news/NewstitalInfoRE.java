/*
 * Groups an ArrayList of NewstitalInfo items with an OserviceModel value, storing and returning
 * each by reference with no copy or null check in either direction.
 */
package com.pelbedor.jn.domain.news;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class NewstitalInfoRE {

    private ArrayList<NewstitalInfo> LstGenreModel;
    private OserviceModel OServiceModel;

    public ArrayList<NewstitalInfo> getLstGenreModel() {
        return LstGenreModel;
    }

    public void setLstGenreModel(ArrayList<NewstitalInfo> lstGenreModel) {
        LstGenreModel = lstGenreModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel oServiceModel) {
        OServiceModel = oServiceModel;
    }
}

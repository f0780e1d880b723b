/*
 * Wraps a list of UserMessageBean entries together with an OserviceModel; both fields stay null
 * until set, and the getters return the stored list and model themselves rather than copies.
 */
package com.pelbedor.jn.domain.usermessage;

import com.pelbedor.jn.domain.OserviceModel;

import java.util.ArrayList;

public class UserMessageBeanRE {
    private ArrayList<UserMessageBean> LstMessageModel;

    private OserviceModel OServiceModel;

    public ArrayList<UserMessageBean> getLstMessageModel() {
        return LstMessageModel;
    }

    public void setLstMessageModel(ArrayList<UserMessageBean> lstMessageModel) {
        LstMessageModel = lstMessageModel;
    }

    public OserviceModel getOServiceModel() {
        return OServiceModel;
    }

    public void setOServiceModel(OserviceModel OServiceModel) {
        this.OServiceModel = OServiceModel;
    }
}

/*
 * Holds a version check reply: the version name and code, a url, and the nested service status.
 */
package com.pelbedor.jn.domain;

/**
 * 
* @ClassName: VerModel
* @Description:版本检查  对应bean
 */
public class VerModel {
	private String 	sVersion;
	private String 	sVersionCode;
	private String 	sUrl;
	/**
	 * Gson reads each JSON key into the field of the same name, so this field's capitalised name
	 * must match the reply's key.
	 */
	private OserviceModel OServiceModel;
	public String getsVersion() {
		return sVersion;
	}
	public void setsVersion(String sVersion) {
		this.sVersion = sVersion;
	}
	public String getsVersionCode() {
		return sVersionCode;
	}
	public void setsVersionCode(String sVersionCode) {
		this.sVersionCode = sVersionCode;
	}
	public String getsUrl() {
		return sUrl;
	}
	public void setsUrl(String sUrl) {
		this.sUrl = sUrl;
	}
	public OserviceModel getOServiceModel() {
		return OServiceModel;
	}
	public void setOServiceModel(OserviceModel oServiceModel) {
		OServiceModel = oServiceModel;
	}
	
	
}

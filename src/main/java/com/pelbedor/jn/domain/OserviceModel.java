/*
 * Holds the status code and message that the web service returns with a reply.
 */
package com.pelbedor.jn.domain;

/**
 * 
* @ClassName: OserviceModel
* @Description: 返回值状态编码
 */
public class OserviceModel {
	/**
	 * The pagers treat -1 as failure or no data and any other value as success.
	 */
	private int 	nSuccess;
	private String	sMsg;
	public int getnSuccess() {
		return nSuccess;
	}
	public void setnSuccess(int nSuccess) {
		this.nSuccess = nSuccess;
	}
	public String getsMsg() {
		return sMsg;
	}
	public void setsMsg(String sMsg) {
		this.sMsg = sMsg;
	}
	
	
}

package org.ksoap2;

/**
 * ksoap2 的替代品（stubs/，ksoap2-android 不在任何可用的仓库中）：
 * 这里只保留本应用调用到的成员。SOAP 信封，带请求体与响应体。
 */
public class SoapEnvelope {

	/** SOAP 1.1 */
	public static final int VER11 = 110;

	/** 请求体 */
	public Object bodyOut;

	/** 响应体 */
	public Object bodyIn;

	public SoapEnvelope(int version) {
	}
}

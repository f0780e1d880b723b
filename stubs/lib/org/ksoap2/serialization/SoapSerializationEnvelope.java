package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * ksoap2 的替代品（stubs/，ksoap2-android 不在任何可用的仓库中）：只保留本应用调用到的成员。
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/** .NET 服务：参数元素与方法同一命名空间 */
	public boolean dotNet;

	/**
	 * ksoap2 keeps the version; the stub parent discards it.
	 */
	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}

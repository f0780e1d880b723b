/*
 * Calls one SOAP 1.1 method. The request is built on the caller's thread and sent from a shared
 * pool of three threads. The callback always runs on the main thread and gets either the response
 * body or null.
 */
package com.pelbedor.jn.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 访问WebService的工具类：在子线程调用，结果回到主线程
 */
public class WebServiceUtils {

	/** 命名空间 */
	public static final String NAMESPACE = "http://tempuri.org/";

	/**
	 * At most three calls run at once, and any further calls wait in the pool's queue.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);

	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * @param url WebService地址
	 * @param methodName 方法名
	 * @param params 参数
	 * @param webServiceCallBack 回调，失败时传入null
	 */
	public static void callWebService(String url, final String methodName,
			HashMap<String, String> params, final WebServiceCallBack webServiceCallBack) {
		final HttpTransportSE httpTransportSE = new HttpTransportSE(url);
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// params may be null for a method without arguments, and the HashMap's iteration order
		// sets the order of the properties.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				soapObject.addProperty(entry.getKey(), entry.getValue());
			}
		}
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.setOutputSoapObject(soapObject);
		// dotNet tells ksoap2 to encode the request in the form .NET services expect.
		soapEnvelope.dotNet = true;

		executorService.submit(new Runnable() {
			@Override
			public void run() {
				SoapObject resultSoapObject = null;
				try {
					// The SOAPAction is NAMESPACE followed directly by the method name.
					httpTransportSE.call(NAMESPACE + methodName, soapEnvelope);
					resultSoapObject = (SoapObject) soapEnvelope.bodyIn;
				} catch (Exception e) {
					// Any failure, including a body that is not a SoapObject, leaves result null.
					e.printStackTrace();
				}
				final SoapObject result = resultSoapObject;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// webServiceCallBack must not be null, because it is called on success and
						// on failure alike.
						webServiceCallBack.callBack(result);
					}
				});
			}
		});
	}

	public interface WebServiceCallBack {
		void callBack(SoapObject result);
	}
}

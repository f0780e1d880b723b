package org.ksoap2.serialization;

/**
 * ksoap2 的替代品（stubs/，ksoap2-android 不在任何可用的仓库中）：只有文本的 SOAP 元素，toString 即其文本。
 */
public class SoapPrimitive {

	/**
	 * No getters here, unlike ksoap2's getName/getNamespace.
	 */
	private final String namespace;
	private final String name;
	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}

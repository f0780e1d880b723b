package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * ksoap2 的替代品（stubs/，ksoap2-android 不在任何可用的仓库中）：一个 SOAP 元素，按顺序保存它的子属性。
 */
public class SoapObject {

	private final String namespace;
	private final String name;
	/**
	 * ksoap2 keeps each property as a PropertyInfo with its type; here only name and value.
	 */
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public int getPropertyCount() {
		return values.size();
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}
}

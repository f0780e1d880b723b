package org.kobjects.base64;

/**
 * kobjects Base64 的替代品（stubs/）：kobjects 不在任何可用的仓库中，
 * 这里只保留 AESUtils 调用的 decode，交给 JDK 的 Base64 完成。
 */
public class Base64 {

	public byte[] decode(String s) {
		return java.util.Base64.getMimeDecoder().decode(s);
	}
}

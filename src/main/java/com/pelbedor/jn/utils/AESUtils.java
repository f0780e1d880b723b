/*
 * Decrypts Base64 ciphertext with AES in ECB mode and PKCS5 padding, keyed by the UTF-8 bytes of a
 * 16-character string, and returns the plaintext decoded as UTF-8.
 */
package com.pelbedor.jn.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.kobjects.base64.Base64;

/**
 * AES解密工具类
 */
public class AESUtils {
    public static final String TAG = "AESUtils";


    public static String Decrypt(String sSrc, String sKey) throws Exception {
        // 判断Key是否正确
        if (sKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        // A null or wrong-length key prints a message and returns null rather than throwing.
        if (sKey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");  //"AES"代表密钥的生成方式
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");  //算法/模式/补码方式

        cipher.init(Cipher.DECRYPT_MODE, skeySpec);  // 生成解密模式

        //加密后的字符串通过base64解码转换回byte[]类型的加密数据
        final Base64 base64 = new Base64();
        byte[] encrypted1 = base64.decode(sSrc);

        // This throws if the decoded data is not a whole number of 16-byte blocks or its padding
        // is invalid.
        byte[] original = cipher.doFinal(encrypted1);  // 解密

        String originalString = new String(original, "utf-8");
        return originalString;
    }
}

/*
 * Holds the service and shop addresses; the two data URLs are mutable statics that sit under the
 * service base address.
 */
package com.pelbedor.jn.utils;

public class Constants {
    // 服务器地址
    public static final String SERVICE_URL = "http://192.168.1.62:8080/zhbj";

    public static String NEWSCENTER_URL = "http://192.168.1.62:8080/zhbj/categories.json";
    public static String PHOTOS_URL = "http://192.168.1.62:8080/zhbj/photos/photos_1.json";

    // 商城网站
    public static final String SHOP_URL = "http://wsapp.agri.example/shop/";
}

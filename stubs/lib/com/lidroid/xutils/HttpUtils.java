package com.lidroid.xutils;

/**
 * xUtils 2 的替代品（stubs/，xUtils 不在任何可用的仓库中）：应用只把它用作字段类型。
 */
public class HttpUtils {
}

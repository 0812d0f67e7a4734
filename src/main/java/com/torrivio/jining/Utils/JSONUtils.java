package com.torrivio.jining.Utils;

import org.json.JSONObject;

/**
 * JSON读取工具类，不抛异常
 */
public class JSONUtils {

    /**
     * 读取key对应的字符串；对象为空、key不存在或值为null时返回defaultValue
     */
    public static String getString(JSONObject json, String key, String defaultValue) {
        if (json == null || key == null || json.isNull(key)) {
            return defaultValue;
        }
        return json.optString(key, defaultValue);
    }
}

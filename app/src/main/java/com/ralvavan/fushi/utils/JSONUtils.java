package com.ralvavan.fushi.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON 工具
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * 用 Gson 把 json 解析成 clazz；json 为 null 时返回 null，格式不对时抛出 Gson 的异常
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 取字符串字段；对象为 null、没有该字段或值为 null 时返回 ""
     */
    public static String optString(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return "";
        }
        return jsonObject.optString(key, "");
    }
}

/*
 * Parses JSON into the given Type with a new Gson each call. The type must describe a BaseBean or
 * a subtype of it.
 */
package com.example.util;

import com.example.bean.BaseBean;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * gson解析工具
 *
 */
public class GsonUtil {

    public static BaseBean parserGson(Type type, String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}

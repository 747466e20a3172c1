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
        BaseBean baseBean = null;
        Gson gson = new Gson();
        baseBean = (BaseBean) gson.fromJson(json, type);
        return baseBean;
    }
}

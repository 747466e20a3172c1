/*
 * Stand-in for com.zhufeng's FinalHttp (not served by any registry): posts a form through the
 * afinal stand-in and hands the reply's JSON object to the Handler as what 0 with obj a
 * HashMap<String, Object> (objects as HashMap, arrays as ArrayList, numbers as org.json reads
 * them); a failure arrives as what 1 with obj null.
 */
package com.zhufeng;

import android.os.Handler;
import android.os.Message;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FinalHttp {
	private static FinalHttp instance;
	private final net.tsz.afinal.FinalHttp http = new net.tsz.afinal.FinalHttp();

	public static synchronized FinalHttp getInstance() {
		if (instance == null) {
			instance = new FinalHttp();
		}
		return instance;
	}

	public void postMap(String url, HashMap<String, String> map, final Handler handler) {
		AjaxParams params = new AjaxParams();
		for (Map.Entry<String, String> e : map.entrySet()) {
			params.put(e.getKey(), e.getValue());
		}
		http.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				try {
					Message.obtain(handler, 0, toJava(new JSONObject(t))).sendToTarget();
				} catch (JSONException e) {
					Message.obtain(handler, 1, null).sendToTarget();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Message.obtain(handler, 1, null).sendToTarget();
			}
		});
	}

	private static Object toJava(Object json) throws JSONException {
		if (json instanceof JSONObject) {
			JSONObject obj = (JSONObject) json;
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, toJava(obj.get(key)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			JSONArray arr = (JSONArray) json;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < arr.length(); i++) {
				list.add(toJava(arr.get(i)));
			}
			return list;
		}
		return json == JSONObject.NULL ? null : json;
	}
}

/*
 * Stand-in for the afinal library's AjaxParams (not served by any registry): the form fields of
 * one request, in the order they are put.
 */
package net.tsz.afinal.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * Only string values are taken here, whereas afinal's AjaxParams also accepts files and
	 * streams for upload.
	 */
	public void put(String key, String value) {
		params.put(key, value);
	}

	public Map<String, String> getParams() {
		return params;
	}
}

/*
 * Read-only pair of strings, adv_pic and adv_pic_url, exposed only through getters.
 */
package com.example.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable{

	private String adv_pic;
	private String adv_pic_url;

	public String getAdv_pic() {
		return adv_pic;
	}
	public String getAdv_pic_url() {
		return adv_pic_url;
	}
}

/*
 * Read-only record of one goods item, with its id, name, unit and price all kept as strings and
 * exposed through getters with no setters.
 */
package com.example.bean;

import java.io.Serializable;

public class ClassInfo implements Serializable{

	private String goods_id;
	private String goods_name;
	private String goods_unit;
	private String goods_price;

	public String getGoods_id() {
		return goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getGoods_unit() {
		return goods_unit;
	}
	public String getGoods_price() {
		return goods_price;
	}
}

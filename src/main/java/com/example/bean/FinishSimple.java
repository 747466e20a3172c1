/*
 * Read-only summary of a finished order: its id, serial number, goods name, amount, finish time,
 * address and phone. Every value is a string, so amounts and times reach callers as unparsed text,
 * and the class itself offers no setters.
 */
package com.example.bean;

import java.io.Serializable;

public class FinishSimple implements Serializable{

	private String order_id;
	private String order_sn;
	private String goods_name;
	private String order_amount;
	private String finnshed_time;
	private String address;
	private String phone;

	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getFinnshed_time() {
		return finnshed_time;
	}
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
}

/*
 * Read-only summary of an order as it appears in a list: id, serial number, goods name, address,
 * phone, service time, amount and confirmation flag, all kept as strings.
 */
package com.example.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable{

	private String order_id;
	/**
	 * order_sn is declared public, so it can be read or changed directly as well as through
	 * getOrder_sn.
	 */
	public String order_sn;
	private String goods_name;
	private String address;
	private String phone;
	private String service_time;
	private String order_amount;
	private String confirm_order;

	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
	public String getService_time() {
		return service_time;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getConfirm_order() {
		return confirm_order;
	}
}

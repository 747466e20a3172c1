/*
 * Read-only record of a full order. It holds the buyer and contact details, the order and staff
 * messages, the service time, the payment fields, the confirmation and evaluation state, the star
 * rating and comment, and the list of goods lines. Every scalar is a string, including the
 * amounts, the states and the star count, so callers must parse them themselves, for example
 * through StrUtil, which gives 0 on blank or malformed text.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable{

	private String order_id;
	private String order_sn;
	private String buyer_id;
	private String buyer_name;
	private String phone;
	private String address;
	private String order_message;
	private String staff_message;
	private String service_time;
	private String payment_code;
	private String payment_code2;
	private String pay_state;
	private String paid_amount;
	/**
	 * one_amount and two_amount are kept beside paid_amount as separate strings, and nothing here
	 * adds them up or compares them.
	 */
	private String one_amount;
	private String two_amount;
	private String confirm_order;
	private String evaluation_state;
	private String evaluation_good_star;
	private String comment;
	/**
	 * The goods lines as GoodsBean records. getGoods hands back this same list object, so changes
	 * a caller makes to it show through this order.
	 */
	private List<GoodsBean> goods;

	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getBuyer_id() {
		return buyer_id;
	}
	public String getBuyer_name() {
		return buyer_name;
	}
	public String getPhone() {
		return phone;
	}
	public String getAddress() {
		return address;
	}
	public String getOrder_message() {
		return order_message;
	}
	public String getStaff_message() {
		return staff_message;
	}
	public String getService_time() {
		return service_time;
	}
	public String getPayment_code() {
		return payment_code;
	}
	public String getPayment_code2() {
		return payment_code2;
	}
	public String getPay_state() {
		return pay_state;
	}
	public String getPaid_amount() {
		return paid_amount;
	}
	public String getOne_amount() {
		return one_amount;
	}
	public String getTwo_amount() {
		return two_amount;
	}
	public String getConfirm_order() {
		return confirm_order;
	}
	public String getEvaluation_state() {
		return evaluation_state;
	}
	public String getEvaluation_good_star() {
		return evaluation_good_star;
	}
	public String getComment() {
		return comment;
	}
	public List<GoodsBean> getGoods() {
		return goods;
	}
}

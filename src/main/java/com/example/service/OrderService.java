/*
 * Turns order payment codes and evaluation grades into display text. getPayStr picks its text from
 * the order type and up to two payment codes, and for payments that still need attention it also
 * sets the given TextView to red. The colour comes from TApplication.application, so that static
 * field must be set before the method is called.
 */
package com.example.service;

import android.widget.TextView;

import com.example.homejob.TApplication;
import com.gartalix.zjbs.emp.R;

/**
 * <p>
 * 订单服务类
 * </p>
 */
public class OrderService {

	/**
	 * Type 101 checks only payment_code. For any other type, an empty payment_code2 means the
	 * first payment sets the text, and any other value means a second payment. tv is recoloured
	 * only on the non-101 paths and is never set back to another colour here.
	 */
	public static String getPayStr(int order_type, String payment_code,
			String payment_code2,TextView tv) {
		String payStr = "";
		if(order_type == 101){
    		if("offline".equals(payment_code))
    			payStr = "待支付(需线下支付)";
    		else
    			payStr = "已经支付";
    	}else{
			// Comparing against the literal means a null payment_code2 does not throw; it goes to
			// the second-payment branch and is shown as a second online payment.
			if("".equals(payment_code2)){
				if("offline".equals(payment_code)){
					tv.setTextColor(TApplication.application.getResources().getColor(R.color.red));
					payStr = "请确认第一次收款";
				}else{
					// Any first online code other than alipay or predeposit, null included, is
					// shown as a WeChat payment.
					if("alipay".equals(payment_code))
						payStr = "支付宝已进行支付";
					else if("predeposit".equals(payment_code))
						payStr = "余额已进行支付";
					else
						payStr = "微信已进行支付";
				}
			}else{
				if("offline".equals(payment_code2)){
					tv.setTextColor(TApplication.application.getResources().getColor(R.color.red));
					payStr = "请确认第二次收款";
				}else{
					tv.setTextColor(TApplication.application.getResources().getColor(R.color.red));
					payStr = "第二次线上付款";
				}
			}
    	}
		return payStr;
	}

	/**
	 * Grades 1 to 5 map to rising satisfaction, and any other value returns the empty string.
	 */
	public static String getOrderEvaluationStr(int grade){
		String str = "";
		if(grade == 1)
			str="不合我意";
		else if(grade == 2)
			str = "不是很满意";
		else if(grade == 3)
			str = "较满意";
		else if(grade == 4)
			str ="满意";
		else if(grade == 5)
			str ="很满意";
		return str;
	}
}

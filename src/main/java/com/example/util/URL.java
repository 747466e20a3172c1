/*
 * Server endpoint constants. Each one is BASE_URL plus act and op query parameters that pick a
 * server handler. IMAGE_URL ends with an empty pid value, so callers must append the id.
 */
package com.example.util;

/**
 * @description 联网接口
 * 
 */
public class URL {

	/**
	 * All constants here are compile-time constants, so the Java compiler copies their values into
	 * each class that uses them. A change to BASE_URL needs those classes recompiled to take
	 * effect. The address uses plain http.
	 */
	public static final String BASE_URL = "http://203.0.113.10/jjfw/app/index.php";


	/* 广告图片 */
	public static final String IMAGE_URL = BASE_URL + "?act=adv&op=getAdvByP&pid=";

	/* 员工登录 */
	public static final String LOGIN_URL = BASE_URL + "?act=staff&op=login";

	/* 首页工单 */
	public static final String MAINORDER_URL = BASE_URL + "?act=staff&op=assigned_order";

	/* 首页一单 */

	public static final String ONEMAINORDER_URL = BASE_URL + "?act=staff&op=oneassigned_order";
	
	/* 获取工单明细 */
	public static final String DETAIL_URL = BASE_URL + "?act=staff&op=assigned_orders";

	/* 拿货 */
	public static final String EMADD_URL = BASE_URL + "?act=staff&op=getgoods";

	/* 确认订单（先电话或短信确认） */
	public static final String COMTIRM_URL = BASE_URL + "?act=staff&op=postorder";

	/* 已发租赁单 */
	public static final String YESORDER_URL = BASE_URL + "?act=staff&op=confirm_order";

	/**
	 * Like REMOVE_URL, this entry selects act=order rather than act=staff. Every entry shares the
	 * same host and script and differs only in its query string.
	 */
	public static final String ORDER_SK_URL = BASE_URL + "?act=order&op=order_sk";
	/* 已发维修单 */
	public static final String YESORDER2_URL = BASE_URL + "?act=staff&op=confirm_orders";

	/* 修改登录密码-获取验证码 */
	public static final String CHGPWD_REQCODE_URL = BASE_URL + "?act=staff&op=editPWD1";

	/* 修改登录密码 */
	public static final String CHGPWD_URL = BASE_URL + "?act=staff&op=editPWD2";

	/* 更新个人信息 */
	public static final String UPDATE_MEMBER_URL = BASE_URL + "?act=staff&op=update_member";

	/* 获取个人信息 */
	public static final String USERINFO_URL = BASE_URL + "?act=staff&op=staffInfo";

	/* 工作状态 */
	public static final String STATE_URL = BASE_URL + "?act=staff&op=workstatus";

	/* 登录工作状态 */
	public static final String GAINED_URL = BASE_URL + "?act=staff&op=loginworkstatus";

	/* 外出 */
	public static final String OUT_URL = BASE_URL + "?act=staff&op=logoff";

	/**
	 * Uses op=twopay under act=staff; its comment-free name is used as it stands by callers.
	 */
	public static final String ANGIN_URL = BASE_URL + "?act=staff&op=twopay";

	/* 删除订单 */
	public static final String REMOVE_URL = BASE_URL + "?act=order&op=orderdelete";

	/* 取消服务 */
	public static final String CANCEL_URL = BASE_URL + "?act=staff&op=cancel";

	/* 电器启动 */
	public static final String START_URL = BASE_URL + "?act=staff&op=start_service";

	/* 完成订单(先电话或短信确认) */
	public static final String COMPLETE_URL = BASE_URL + "?act=staff&op=complete";

	/* 已完成订单 */
	public static final String COMPLETEED_URL = BASE_URL + "?act=staff&op=completes";

}

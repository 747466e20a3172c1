/*
 * Stand-in for the company's server (http://203.0.113.10/jjfw/app/index.php?act=..&op=..), which
 * can't be had here. A small HTTP server on the JDK's com.sun.net.httpserver with its state in
 * memory: staff, a goods catalogue, two ads with a placeholder image it serves itself, and orders
 * in every state. start() binds a free port on 127.0.0.1 and points the JVM's http.proxyHost /
 * http.proxyPort at it, so the app's requests reach it as a proxy: it answers the absolute request
 * URIs whatever host they name, and nothing is sent to 203.0.113.10 itself.
 */
package com.example.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import javax.imageio.ImageIO;

public class CompanyServer {
	public static final String HOST = "http://203.0.113.10/jjfw";

	static class Staff {
		String member_id, member_name, member_truename, cardid, member_birthday, member_mobile,
				member_time, member_login_time, class_id_name;
		transient String member_passwd, workstatus, code;
	}

	static class Goods {
		String goods_id, goods_name, goods_price, goods_num;
	}

	static class Order {
		String order_id, order_sn, buyer_id, buyer_name, phone, address, order_message,
				staff_message = "", service_time, payment_code, payment_code2 = "", pay_state = "0",
				paid_amount = "0.00", one_amount, two_amount = "", confirm_order = "0",
				evaluation_state = "0", evaluation_good_star = "0", comment = "", goods_name,
				order_amount, finnshed_time = "";
		List<Goods> goods = new ArrayList<Goods>();
		transient String member_id, reason;
		transient boolean finished, cancelled, deleted;
	}

	private final Map<String, Staff> staff = new LinkedHashMap<String, Staff>();
	private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	private final List<Map<String, Object>> catalogue = new ArrayList<Map<String, Object>>();
	private final Gson gson = new Gson();
	private final Random random = new Random();
	private HttpServer server;

	public CompanyServer() {
		addStaff("1", "zhangsan", "123456", "张三", "保洁", "2");
		addStaff("2", "lisi", "654321", "李四", "维修", "1");
		addClass("清洁用品", goods("101", "玻璃水", "瓶", "15.00"), goods("102", "消毒液", "瓶", "22.50"));
		addClass("维修配件", goods("201", "水龙头", "个", "80.00"), goods("202", "灯泡", "个", "12.00"));
		addOrder("1001", "1", "0", "日常保洁", "王女士", "alipay", "120.00");
		addOrder("1002", "1", "0", "家电清洗", "赵先生", "offline", "150.00").goods.add(item("102", "消毒液", "22.50", "2"));
		addOrder("1003", "1", "1", "水管维修", "陈先生", "offline", "100.00").goods.add(item("201", "水龙头", "80.00", "1"));
		addOrder("1004", "1", "2", "管道疏通", "刘女士", "alipay", "90.00").pay_state = "1";
		Order rated = addOrder("1005", "1", "2", "深度保洁", "孙女士", "predeposit", "200.00");
		rated.goods.add(item("102", "消毒液", "22.50", "2"));
		finish(rated);
		rated.evaluation_state = "1";
		rated.evaluation_good_star = "5";
		rated.comment = "服务很好，准时到达";
		finish(addOrder("1006", "1", "2", "擦玻璃", "周先生", "alipay", "60.00"));
		addOrder("2001", "2", "0", "灯具安装", "吴先生", "alipay", "50.00");
	}

	/** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy settings at it. */
	public static CompanyServer start() throws IOException {
		CompanyServer s = new CompanyServer();
		s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.server.createContext("/", exchange -> s.handle(exchange));
		s.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	/** The verification code last texted to the staff member, as the phone would show it. */
	public synchronized String textedCode(String memberId) {
		return staff.get(memberId).code;
	}

	private void addStaff(String id, String name, String password, String truename, String cls, String status) {
		Staff s = new Staff();
		s.member_id = id;
		s.member_name = name;
		s.member_passwd = md5(password);
		s.member_truename = truename;
		s.cardid = "11010119900501" + id + "23X";
		s.member_birthday = "1990-05-0" + id;
		s.member_mobile = "1380000000" + id;
		s.member_time = "1577836800";
		s.member_login_time = "1577836800";
		s.class_id_name = cls;
		s.workstatus = status;
		staff.put(id, s);
	}

	private static Map<String, String> goods(String id, String name, String unit, String price) {
		Map<String, String> g = new LinkedHashMap<String, String>();
		g.put("goods_id", id);
		g.put("goods_name", name);
		g.put("goods_unit", unit);
		g.put("goods_price", price);
		return g;
	}

	@SafeVarargs
	private final void addClass(String name, Map<String, String>... goods) {
		Map<String, Object> c = new LinkedHashMap<String, Object>();
		c.put("gc_name", name);
		c.put("gc_class", goods);
		catalogue.add(c);
	}

	private static Goods item(String id, String name, String price, String num) {
		Goods g = new Goods();
		g.goods_id = id;
		g.goods_name = name;
		g.goods_price = price;
		g.goods_num = num;
		return g;
	}

	private Order addOrder(String id, String member, String confirm, String service, String buyer,
			String payment, String amount) {
		Order o = new Order();
		o.order_id = id;
		o.order_sn = "SN2026120" + id;
		o.member_id = member;
		o.buyer_id = "b" + id;
		o.buyer_name = buyer;
		o.phone = "1391111" + id;
		o.address = "幸福路" + id.substring(2) + "号";
		o.order_message = "请准时上门";
		o.service_time = "2026-12-20 09:30";
		o.payment_code = payment;
		o.one_amount = amount;
		if (!"offline".equals(payment)) {
			o.paid_amount = amount;
		}
		o.order_amount = amount;
		o.goods_name = service;
		o.confirm_order = confirm;
		orders.put(id, o);
		return o;
	}

	private static void finish(Order o) {
		o.finished = true;
		o.finnshed_time = format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	private static String format(Date d, String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return f.format(d);
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/jjfw/data/adv/")) {
				send(ex, "image/png", image(path.contains("1") ? Color.ORANGE : Color.CYAN));
				return;
			}
			if (path.startsWith("/jjfw/news/")) {
				send(ex, "text/html; charset=UTF-8", ("<html><body><h1>公司新闻 " + path.substring(11)
						+ "</h1></body></html>").getBytes("UTF-8"));
				return;
			}
			Map<String, String> p = params(ex.getRequestURI().getRawQuery());
			p.putAll(params(new String(readAll(ex.getRequestBody()), "UTF-8")));
			Map<String, Object> reply = answer(p.get("act") + "/" + p.get("op"), p);
			send(ex, "application/json; charset=UTF-8", gson.toJson(reply).getBytes("UTF-8"));
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
			ex.close();
		}
	}

	private synchronized Map<String, Object> answer(String call, Map<String, String> p) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		Staff s = staff.get(p.get("member_id"));
		Order o = orders.get(p.get("order_id"));
		switch (call) {
		case "staff/login":
			Staff found = null;
			for (Staff each : staff.values()) {
				if (each.member_name.equals(p.get("member_name"))) {
					found = each;
				}
			}
			if (found == null) {
				r.put("msg", "账号不存在");
			} else if (!found.member_passwd.equals(p.get("member_passwd"))) {
				r.put("msg", "密码错误");
			} else {
				found.member_login_time = String.valueOf(System.currentTimeMillis() / 1000);
				Map<String, String> data = new LinkedHashMap<String, String>();
				data.put("member_id", found.member_id);
				r.put("msg", "SUCCESS");
				r.put("data", data);
			}
			return r;
		case "staff/loginworkstatus":
			r.put("data", s == null ? "0" : s.workstatus);
			return r;
		case "staff/workstatus":
			if (s != null) {
				s.workstatus = p.get("member_workstatus");
			}
			r.put("msg", s == null ? "FAIL" : "SUCCESS");
			return r;
		case "staff/assigned_order":
			r.put("data", ordersOf(p.get("member_id"), false, "0").size());
			return r;
		case "adv/getAdvByP":
			List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
			if ("9".equals(p.get("pid"))) {
				for (int i = 1; i <= 2; i++) {
					Map<String, String> ad = new LinkedHashMap<String, String>();
					ad.put("adv_pic", HOST + "/data/adv/" + i + ".png");
					ad.put("adv_pic_url", HOST + "/news/" + i + ".html");
					ads.add(ad);
				}
			}
			r.put("msg", ads.isEmpty() ? "没有广告" : "SUCCESS");
			r.put("data", ads);
			return r;
		case "staff/logoff":
			if (s != null) {
				s.workstatus = "0";
			}
			r.put("data", s == null ? 0 : 1);
			return r;
		case "staff/staffInfo":
			Staff info = staff.get(p.get("staff_id"));
			r.put("ret", info == null ? 0 : 1);
			r.put("msg", info == null ? "没有此员工" : "SUCCESS");
			r.put("data", info);
			return r;
		case "staff/editPWD1":
			if (s == null) {
				r.put("msg", "没有此员工");
				return r;
			}
			s.code = String.valueOf(100000 + random.nextInt(900000));
			System.out.println("[server] 短信 " + s.member_mobile + "：验证码 " + s.code);
			r.put("msg", "success");
			r.put("ret", s.code);
			return r;
		case "staff/editPWD2":
			if (s == null || s.code == null || !s.code.equals(p.get("pkkey"))) {
				r.put("ret", 0);
				r.put("msg", "验证码错误");
			} else {
				s.member_passwd = md5(p.get("newpwd"));
				s.code = null;
				r.put("ret", 1);
				r.put("msg", "修改成功");
			}
			return r;
		case "staff/assigned_orders":
			List<Order> mine = ordersOf(p.get("member_id"), false, null);
			r.put("msg", mine.isEmpty() ? "No order" : "SUCCESS");
			r.put("data", mine);
			return r;
		case "staff/completes":
			List<Order> done = ordersOf(p.get("member_id"), true, null);
			r.put("msg", done.isEmpty() ? "No order" : "SUCCESS");
			r.put("data", done);
			return r;
		case "staff/getgoods":
			r.put("msg", "SUCCESS");
			r.put("data", catalogue);
			return r;
		case "staff/oneassigned_order":
			r.put("msg", o == null ? "No order" : "SUCCESS");
			r.put("data", o == null ? new ArrayList<Order>() : java.util.Collections.singletonList(o));
			return r;
		}
		if (o == null) {
			r.put("msg", "订单不存在");
			r.put("ret", 0);
			return r;
		}
		switch (call) {
		case "staff/confirm_order":
			o.confirm_order = "1";
			r.put("msg", "SUCCESS");
			break;
		case "staff/cancel":
			o.cancelled = true;
			o.reason = p.get("reason");
			r.put("ret", 1);
			r.put("msg", "ok");
			break;
		case "staff/postorder":
			for (String pair : p.get("data").replaceAll("[{} ]", "").split(",")) {
				String[] kv = pair.split("=");
				addGoods(o, kv[0], Integer.parseInt(kv[1]));
			}
			o.order_amount = p.get("order_amount");
			if (p.get("buyer_name") != null && !p.get("buyer_name").isEmpty()) {
				o.buyer_name = p.get("buyer_name");
			}
			r.put("msg", "ok");
			break;
		case "staff/update_member":
			o.buyer_name = p.get("buyer_name");
			o.service_time = format(new Date(Long.parseLong(p.get("service_time")) * 1000), "yyyy-MM-dd HH:mm");
			o.address = p.get("address");
			o.phone = p.get("phone");
			o.staff_message = p.get("staff_message");
			r.put("ret", 1);
			break;
		case "staff/start_service":
			o.confirm_order = "2";
			staff.get(o.member_id).workstatus = "3";
			r.put("msg", "ok");
			break;
		case "order/order_sk":
			BigDecimal paid = new BigDecimal(o.one_amount);
			if ("offline".equals(o.payment_code2)) {
				paid = paid.add(new BigDecimal(o.two_amount));
			}
			o.pay_state = "1";
			o.paid_amount = paid.toPlainString();
			r.put("ret", 1);
			break;
		case "staff/twopay":
			o.two_amount = p.get("two_amount");
			o.payment_code2 = p.get("payment_code2");
			r.put("msg", "SUCCESS");
			break;
		case "staff/complete":
			finish(o);
			Staff worker = staff.get(o.member_id);
			if ("3".equals(worker.workstatus)) {
				worker.workstatus = "1";
			}
			r.put("msg", "ok");
			break;
		case "order/orderdelete":
			o.deleted = true;
			r.put("msg", "SUCCESS");
			break;
		default:
			r.put("msg", "unknown op " + call);
		}
		return r;
	}

	private void addGoods(Order o, String goodsId, int num) {
		for (Goods g : o.goods) {
			if (g.goods_id.equals(goodsId)) {
				g.goods_num = String.valueOf(Integer.parseInt(g.goods_num) + num);
				return;
			}
		}
		for (Map<String, Object> c : catalogue) {
			for (Map<String, String> g : (Map<String, String>[]) c.get("gc_class")) {
				if (g.get("goods_id").equals(goodsId)) {
					o.goods.add(item(goodsId, g.get("goods_name"), g.get("goods_price"), String.valueOf(num)));
				}
			}
		}
	}

	/** The staff's orders that are neither cancelled nor deleted, finished or not, of one confirm state or any. */
	private List<Order> ordersOf(String memberId, boolean finished, String confirm) {
		List<Order> list = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (o.member_id.equals(memberId) && o.finished == finished && !o.cancelled && !o.deleted
					&& (confirm == null || confirm.equals(o.confirm_order))) {
				list.add(o);
			}
		}
		return list;
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> p = new LinkedHashMap<String, String>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	private static byte[] image(Color color) throws IOException {
		BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				img.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}

/*
 * Shows one staff-assigned order: it loads the order, lets staff edit customer details and service
 * time, add extra goods, start the service, record a second payment and confirm receipt or
 * completion. onResume and reLoadData send the order id through the inherited post call, and
 * handleMsg passes the JSON reply to onSuccess, which fills the views, the loaded-goods list and
 * the running total. Each button sends a form through the shared HTTP client to its own Handler.
 * On success that Handler either reloads the order or marks the result for the calling screen. The
 * fields bean, gList, addGoods and totalPrice are shared by all of these paths, so nearly every
 * action needs an order to have been loaded first.
 */
package com.example.orderitem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.BaseBean;
import com.example.bean.GoodsBean;
import com.example.bean.OrderBean;
import com.example.bean.ScreenInfo;
import com.example.homejob.TApplication;
import com.example.service.OrderService;
import com.example.util.DateUtil;
import com.example.util.GsonUtil;
import com.example.util.PhoneUtil;
import com.example.util.StrUtil;
import com.example.view.WheelMian;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

/**
 * Screen state lives in fields, because dialogs, Handlers and adapters all read it later. bean
 * holds the last order parsed, gList holds its goods, addGoods holds goods picked but not yet
 * sent, and totalPrice is the sum of both lists.
 */
public class PerfectOrderActivity extends BaseActivity implements
		OnClickListener {
	private ImageView back;
	private TextView pre_orderid, pre_orderstate, pre_time, pre_message, pre_allprice;
	private EditText pre_username, pre_phone, pre_address, pre_staff_message;
	private TextView pre_price;
	private ImageView pre_no, pre_yes, pre_addshop,pre_editinfo,pre_editinfo2;
	ImageView btn_start, btn_surepay;
	private LinearLayout pre_chang;
	private ListView listView,goodslistView;
	private TextView pre_zhifu;
	private Adapter_Pe goodsAdapter;
	/**
	 * Orders from the last reply; pre_no reads its first entry, so it must not be empty when that
	 * button is pressed.
	 */
	private List<OrderBean> list = new ArrayList<OrderBean>();
	private List<String> goods = new ArrayList<String>();
	OrderBean bean;
	int goodsnum = 1;
	private List<GoodsBean> gList = new ArrayList<GoodsBean>();
	/**
	 * The same list object is handed to addGoodsAdapter, so anything added or removed here shows
	 * after notifyDataSetChanged.
	 */
	private List<GoodsBean> addGoods = new ArrayList<GoodsBean>();
	String oid;
	String username;
	int year,month,day,hour,min;
	/**
	 * Amount for the second payment; it stays empty until the rl_zhifu dialog accepts a value, and
	 * pre_fk refuses to send while it is empty.
	 */
	String str_price = "";
	private ImageView pre_fk,xianshang,xianxia;
	private Button btn_add;
	private FinalHttp finalHttp;
	private Adapter_Add_Goods addGoodsAdapter;
	/**
	 * Quantity given to each newly picked goods item in onActivityResult; nothing in this class
	 * changes it from 1.
	 */
	int num = 1;
	/**
	 * Payment-mode toggle: 1 sends "online" and 0 sends "offline" as payment_code2 in the pre_fk
	 * request; it starts at 1 to match the highlight set in findView.
	 */
	int xsxj = 1;
	private List<String> numList = new ArrayList<String>();
	/**
	 * Rebuilt on every add-goods confirmation as goods_id to quantity; duplicate ids collapse into
	 * one entry and the last quantity wins.
	 */
	private Map<String, String> putList = new HashMap<String, String>();
	private String payment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_orderfirst);

		// No request is sent here: Android always runs onResume after onCreate, and onResume
		// performs the first load of the order named by the "oid" extra.
		finalHttp = TApplication.application.getFinalHttp();

		oid = getIntent().getStringExtra("oid");
		findView();
		initView();
	}

	/**
	 * Asks the server for the single order identified by oid; every reload path ends here.
	 */
	private void post() {
		AjaxParams params = new AjaxParams();
		params.put("order_id", oid);
		post("http://203.0.113.10/jjfw/app/index.php?act=staff&op=oneassigned_order", params);
	}

	@Override
	public void initView() {
	}

	@Override
	public void findView() {
		// Binds the views and registers this activity as the click listener for most of them. It
		// also records the current date and time, which the service-time wheel uses as its
		// starting point.
		pre_zhifu = (TextView) findViewById(R.id.pre_zhifu);
		rl_zhifu = (RelativeLayout) findViewById(R.id.rl_zhifu);
		rl_zhifu.setOnClickListener(this);
		pre_fk = (ImageView) findViewById(R.id.pre_fk);
		pre_fk.setOnClickListener(this);
		goodslistView = (ListView) findViewById(R.id.goods_listview);
	    xianshang = (ImageView) findViewById(R.id.xianshang);
		xianshang.setOnClickListener(this);
		// The online image starts highlighted and the offline one plain, matching the initial xsxj
		// value of 1.
		xianshang.setBackgroundResource(R.drawable.xs_green);
		xianxia = (ImageView) findViewById(R.id.xianxia);
		xianxia.setOnClickListener(this);
		xianxia.setBackgroundResource(R.drawable.xj_white);
		yes = (ImageView) findViewById(R.id.yes);
		yes.setOnClickListener(this);
		pre_allprice = (TextView) findViewById(R.id.pre_allprice);
		addGoodsAdapter = new Adapter_Add_Goods(this, addGoods);
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		pre_orderid = (TextView) findViewById(R.id.pre_orderid);
		pre_username = (EditText) findViewById(R.id.pre_username);
		pre_phone = (EditText) findViewById(R.id.pre_phone);
		pre_phone.setEnabled(false);
		pre_address = (EditText) findViewById(R.id.pre_address);
		pre_staff_message = (EditText) findViewById(R.id.pre_staff_message);
		pre_orderstate = (TextView) findViewById(R.id.pre_orderstate);
		pre_message = (TextView) findViewById(R.id.pre_message);
		pre_no = (ImageView) findViewById(R.id.pre_no);
		pre_no.setOnClickListener(this);
		pre_price = (TextView) findViewById(R.id.pre_price);
		pre_yes = (ImageView) findViewById(R.id.pre_yes);
		btn_start = (ImageView) findViewById(R.id.btn_start);
		btn_surepay = (ImageView) findViewById(R.id.btn_surepay);
		btn_start.setOnClickListener(this);
		btn_surepay.setOnClickListener(this);
		pre_yes.setOnClickListener(this);
		pre_addshop = (ImageView) findViewById(R.id.pre_addshop);
		pre_addshop.setOnClickListener(this);
		pre_time = (TextView) findViewById(R.id.pre_time);
		pre_chang = (LinearLayout) findViewById(R.id.pre_chang);
		pre_chang.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		// The adapter keeps this exact list object. Later, onSuccess points gList at the server's
		// list and copies its items in with addGroupData.
		goodsAdapter = new Adapter_Pe(this, gList);
		listView.setAdapter(goodsAdapter);
		pre_orderstate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Toast.makeText(PerfectOrderActivity.this, "OK", 1000).show();
			}
		});
		pre_editinfo = (ImageView)findViewById(R.id.pre_editinfo);
		pre_editinfo.setOnClickListener(this);
		pre_editinfo2 = (ImageView)findViewById(R.id.pre_editinfo2);
		pre_editinfo2.setOnClickListener(this);
	}

	
	/**
	 * Reply to start_service: what 0 carries a result map, and a "msg" of "ok" triggers a full
	 * reload so the start button's visibility is recomputed from the new confirm_order.
	 */
	Handler startHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (result.get("msg").equals("ok")) {
					Toast.makeText(PerfectOrderActivity.this, "加载成功，开始服务", Toast.LENGTH_LONG).show();
					reLoadData();
				} else {
					Toast.makeText(PerfectOrderActivity.this, "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(PerfectOrderActivity.this, "加载错误", Toast.LENGTH_LONG).show();
			}
		};
	};

	/**
	 * Reply to the receipt request: success is a "ret" of "1"; nullToStr is used because ret may
	 * be missing from the map.
	 */
	Handler receiptHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (StrUtil.nullToStr(result.get("ret")).equals("1")) {
					Toast.makeText(PerfectOrderActivity.this, "已确认收款", Toast.LENGTH_LONG).show();
					reLoadData();
				} else {
					Toast.makeText(PerfectOrderActivity.this, "收款失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(PerfectOrderActivity.this, "加载错误", Toast.LENGTH_LONG).show();
			}
		};
	};
	/**
	 * Reply to the completion request: on "ok" it only sets the result code for the caller through
	 * refOrderList and does not reload. Any what value other than 0 is ignored without a message.
	 */
	Handler completeHandler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if(result.get("msg").equals("ok")){
					Toast.makeText(PerfectOrderActivity.this, "加载成功，您已完成本次工作", 1000).show();
					refOrderList();
				}else{
					Toast.makeText(PerfectOrderActivity.this, "加载失败，请稍候再试", 1000).show();
				}
			}
		};
	};
	private String time11;
	private RelativeLayout pre_duan;
	RelativeLayout rl_zhifu;
	/**
	 * Reply to the second-payment request: success is a "msg" of "SUCCESS" in capitals, unlike the
	 * other handlers, and no reload follows.
	 */
	Handler secondPayHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (result.get("msg").equals("SUCCESS")) {
					Toast.makeText(PerfectOrderActivity.this, "付款成功", 1000).show();
				} else {
					Toast.makeText(PerfectOrderActivity.this, "加载失败，请成功再试", 1000).show();
				}
			} else {
				Toast.makeText(PerfectOrderActivity.this, "服务器出了点问题", 1000).show();
			}
		};
	};
	/**
	 * Shared by both edit buttons: the ret value is joined to "" so that a missing or non-string
	 * ret still compares safely, and a "1" reloads the order.
	 */
	Handler updateMemberHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				String code = "" + result.get("ret");
				if ("1".equals(code)) {
					Toast.makeText(PerfectOrderActivity.this, "修改成功", Toast.LENGTH_LONG).show();
					reLoadData();
				} else {
					Toast.makeText(PerfectOrderActivity.this, "修改失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(PerfectOrderActivity.this, "服务器出了点问题", Toast.LENGTH_LONG).show();
			}
		};
	};
	/**
	 * Routes a reply by the base class's success or failure code; on success msg.obj is the raw
	 * JSON string.
	 */
	@Override
	public void handleMsg(Message msg) {
		String json = (String) msg.obj;
		switch (msg.what) {
		case TAG_SUCCESS:
			onSuccess(json);
			break;
		case TAG_FAILURE:
			Toast.makeText(this, "加载失败", 1000).show();
			break;
		}
	}

	/**
	 * Parses the reply into orders, computes the total and fills every view. Returns early on an
	 * empty list, so the views keep their previous contents.
	 */
	private void onSuccess(String json) {
		Type type = new TypeToken<BaseBean<List<OrderBean>>>() {
		}.getType();
		BaseBean<List<OrderBean>> baseBean = GsonUtil.parserGson(type, json);
		list = baseBean.getData();
		if (list.isEmpty()) {
			return;
		}
		// totalPrice is rebuilt from zero on each load. Picked goods still in addGoods are counted
		// first, then the loaded goods are added below; for example, 1 × 15 picked plus 2 × 30
		// loaded gives 75.
		BigDecimal addPrice = new BigDecimal(0);
		totalPrice = new BigDecimal(0);
		for (int i = 0; i < addGoods.size(); i++) {
			if (addGoods.size() == 0) {
				return;
			}
			addPrice = StrUtil.nullToBigDecimal(addGoods.get(i).getGoods_price());
			BigDecimal addQuantity = StrUtil.nullToBigDecimal(addGoods.get(i).getGoods_num());
			totalPrice = totalPrice.add(addPrice.multiply(addQuantity));
		}
	    // When several orders are returned, bean ends as the last one, and gList takes the goods
	    // of the last order whose goods list is not null.
	    for (int i = 0; i < list.size(); i++) {
		bean = list.get(i);
		if(bean.getGoods()!=null){
			gList = bean.getGoods();
		}
	  }
	    // An order with two or more goods hides both the add-goods and the confirm-add buttons;
	    // with one item or none they are shown.
	    if(bean.getGoods()!=null&&bean.getGoods().size()>1){
	    	pre_addshop.setVisibility(View.GONE);
	    	yes.setVisibility(View.GONE);
	    }else{
	    	pre_addshop.setVisibility(View.VISIBLE);
	    	yes.setVisibility(View.VISIBLE);
	    }
		String confirm_order;
		confirm_order = bean.getConfirm_order();
		// A confirm_order of "2" hides the start-service button; any other value, including null,
		// shows it.
		if ("2".equals(confirm_order)) {// 不显示
			btn_start.setVisibility(View.GONE);
		} else {// 显示
			btn_start.setVisibility(View.VISIBLE);
		}
		String payment_code = bean.getPayment_code();
		String payment_code2 = bean.getPayment_code2();
		// Because && binds tighter than ||, this reads as: (not paid, first payment offline and
		// payment_code2 empty) or payment_code2 offline. For example, pay_state "1" with
		// payment_code2 "offline" still shows the receipt button.
		if (!"1".equals(bean.getPay_state()) && "offline".equals(payment_code)&&"".equals(payment_code2) || "offline".equals(payment_code2)) { // 显示
			btn_surepay.setVisibility(View.VISIBLE);
		} else {// 不显示
			btn_surepay.setVisibility(View.GONE);
		}
		BigDecimal price = new BigDecimal(0);
		for (int i = 0; i < gList.size(); i++) {
			price = StrUtil.nullToBigDecimal(gList.get(i).getGoods_price());
			BigDecimal quantity = StrUtil.nullToBigDecimal(gList.get(i).getGoods_num());
			totalPrice = totalPrice.add(price.multiply(quantity));
		}
		pre_price.setText(bean.getPaid_amount());
		pre_price.setText(bean.getOne_amount());
		TextView pre_price_2 = (TextView) findViewById(R.id.pre_price_2);
		pre_price_2.setText(bean.getTwo_amount());
		// Shows the combined total of loaded and picked goods; the plain string concatenation uses
		// BigDecimal.toString.
		pre_allprice.setText(""+totalPrice);
		pre_orderid.setText(bean.getOrder_sn());
		pre_username.setText(bean.getBuyer_name());
		pre_phone.setText(bean.getPhone());
		pre_address.setText(bean.getAddress());
		pre_staff_message.setText(bean.getStaff_message());
		pre_message.setText(bean.getOrder_message());
		// The status label comes from OrderService, which is also given the status view itself.
		String orderstate = OrderService.getPayStr(102, bean.getPayment_code(), bean.getPayment_code2(), pre_orderstate);
		pre_orderstate.setText(orderstate);
		pre_time.setText(bean.getService_time());
		// Copies the loaded goods into the adapter's own list; reLoadData and onResume remove them
		// again before the next load so they do not pile up.
		goodsAdapter.addGroupData(gList);
	}

	/**
	 * Dispatches every registered click. Most actions need bean to be set, which only happens
	 * after a non-empty load.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// The typed name is stored both in the username field and in the visible name field.
		case R.id.pre_username:
			final AlertDialog.Builder nameDialog = new AlertDialog.Builder(
					PerfectOrderActivity.this);
			LayoutInflater nameInflater = LayoutInflater
					.from(PerfectOrderActivity.this);
			View nameView = nameInflater.inflate(R.layout.dialog_username, null);
			final EditText duan_name = (EditText) nameView.findViewById(R.id.duan_name);
			nameDialog.setPositiveButton("取消", null)
					.setNeutralButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							pre_username.setText(duan_name.getText().toString());
							username = duan_name.getText().toString();
						}
					}).show();
			break;
		// Opens a date-time wheel seeded with the time captured in findView. The chosen text goes
		// to pre_time, which pre_editinfo later reads.
		case R.id.pre_chang:
			View time_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_time, null);
			ScreenInfo screenInfo = new ScreenInfo(PerfectOrderActivity.this);
			final WheelMian wheelMian = new WheelMian(time_dialog, 0);
			wheelMian.screenheight = screenInfo.getHeight();
			wheelMian.initDateTimePicker(year, month, day, hour, min);
			new AlertDialog.Builder(this)
					.setView(time_dialog)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									pre_time.setText(wheelMian.getTime()
											.trim());
									time = wheelMian.getTime().trim();
									 time11 = PhoneUtil.getStringToDate(time);
								}
							}).setNeutralButton("取消", null).show();
			// A short delay redraws the wheel after the dialog has been laid out.
			try {
			    new Handler().postDelayed(new Runnable() {  
		            public void run() {  
		                //重新加载wheelView  
		            	wheelMian.invalidate();  
		            }  
		        }, 500);  
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.pre_editinfo:
			// The shown time has no seconds, so ":00" is appended before DateUtil converts it for
			// the server.
			String service_time = DateUtil.getStringToDate2(pre_time.getText().toString() + ":00");
			// Name and address must be non-blank after trimming; break leaves the switch without
			// sending anything.
			if (TextUtils.isEmpty(pre_username.getText().toString().trim())) {
				Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			if (TextUtils.isEmpty(pre_address.getText().toString().trim())) {
				Toast.makeText(this, "地址不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			// Only name, time and address come from the screen; phone and staff_message are resent
			// from the loaded bean, so unsaved note edits are not included.
			HashMap<String, String> fieldsEditInfo = new HashMap<String, String>();
			fieldsEditInfo.put("order_id", bean.getOrder_id());
			fieldsEditInfo.put("buyer_name", pre_username.getText().toString());
			fieldsEditInfo.put("service_time", service_time);
			fieldsEditInfo.put("address", pre_address.getText().toString());
			fieldsEditInfo.put("phone", bean.getPhone());
			fieldsEditInfo.put("staff_message", bean.getStaff_message());
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=update_member", fieldsEditInfo, updateMemberHandler);
			break;
		// Opens the goods picker with request code 1000; onActivityResult adds its choice to
		// addGoods.
		case R.id.pre_addshop:
			Intent intent = new Intent(this, OnPerfectOrderActivity.class);
			startActivityForResult(intent, 1000);
			break;
		// In this dialog the neutral button confirms and the positive one only dismisses. The same
		// layout is used by the other confirm dialogs here.
		case R.id.yes:
			new AlertDialog.Builder(this).setTitle("你确认添加订单吗？").setPositiveButton("取消", null).setNeutralButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					HashMap<String, String> fields4 = new HashMap<String, String>();
					if (addGoods.size() >= 1) {
						putList.clear();
						for (int i = 0; i < addGoods.size(); i++) {
							putList.put(addGoods.get(i).getGoods_id(), addGoods.get(i).getGoods_num());
						}
						// String.valueOf renders the map in HashMap's "{id=qty, id=qty}" form;
						// totalPrice, including the loaded goods, is sent as order_amount.
						fields4.put("data", String.valueOf(putList));
						fields4.put("order_id", bean.getOrder_id());
						fields4.put("buyer_id", bean.getBuyer_id());
						fields4.put("order_amount", "" + totalPrice);
						fields4.put("buyer_name", pre_username.getText().toString());
						finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=postorder", fields4, addGoodsHandler);
					} else {
						Toast.makeText(PerfectOrderActivity.this, "请先增加商品", Toast.LENGTH_SHORT).show();
					}

				}
			}).show();
			break;
		// Confirms receipt of payment for this order on behalf of the employee whose member_id is
		// stored in the application.
		case R.id.btn_surepay:
			HashMap<String, String> fields_ordersk = new HashMap<String, String>();
			fields_ordersk.put("order_id", bean.getOrder_id());
			fields_ordersk.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=order&op=order_sk", fields_ordersk, receiptHandler);
			break;
		case R.id.btn_start:
			HashMap<String, String> fields1 = new HashMap<String, String>();
			fields1.put("order_id", bean.getOrder_id());
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=start_service", fields1, startHandler);
			break;
		// The two payment-mode images act as a radio pair. Pressing the already selected one does
		// nothing, and pressing the other swaps both images and xsxj.
		case R.id.xianshang:
			if (xsxj != 1) {
				xianxia.setBackgroundResource(R.drawable.xj_white);
				xianshang.setBackgroundResource(R.drawable.xs_green);
				xsxj = 1;
			}
			break;
		case R.id.xianxia:
			if (xsxj != 0) {
				xianxia.setBackgroundResource(R.drawable.xj_grren);
				xianshang.setBackgroundResource(R.drawable.xs_white);
				xsxj = 0;
			}
			break;
		// Accepts an amount from 0 up to 9999999.99; anything outside that range only shows a
		// toast and leaves str_price unchanged.
		case R.id.rl_zhifu:
			final AlertDialog.Builder ab = new AlertDialog.Builder(PerfectOrderActivity.this);
			LayoutInflater inflater = LayoutInflater.from(PerfectOrderActivity.this);
			View dialogView = inflater.inflate(R.layout.dialog_duan, null);
			final EditText duan_num = (EditText) dialogView.findViewById(R.id.duan_num);
			ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					double d = StrUtil.nullToDouble(duan_num.getText().toString());
					if (d < 0 || d > 9999999.99) {
						Toast.makeText(PerfectOrderActivity.this, "输入的数据过大", Toast.LENGTH_LONG).show();
					} else {
						pre_zhifu.setText(duan_num.getText().toString());
						str_price = duan_num.getText().toString();
					}
				}
			}).setView(dialogView).setNeutralButton("取消", null).show();
			break;
		case R.id.pre_fk:
			  if(str_price.equals("")){
				  Toast.makeText(PerfectOrderActivity.this, "请填写金额", 1000).show();
				  break;
			  }else{
			HashMap<String, String> fields = new HashMap<String, String>();
			// An xsxj of 0 means offline and anything else means online.
			if(xsxj==0){
				fields.put("payment_code2", "offline");
			}else{
				fields.put("payment_code2", "online");
			}
			
			fields.put("order_id", bean.getOrder_id());
			fields.put("two_amount", str_price);
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=twopay", fields, secondPayHandler);
			break;
			  }
		// The note must be non-empty; all other fields are resent from the loaded bean. The bean's
		// service time is extended with ":00" the same way pre_editinfo does it.
		case R.id.pre_editinfo2:
			if (TextUtils.isEmpty(pre_staff_message.getText().toString())) {
				Toast.makeText(this, "订单备注不能为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			String service_time2 = DateUtil.getStringToDate2(bean.getService_time() + ":00");
			HashMap<String, String> fieldsEditInfo2 = new HashMap<String, String>();
			fieldsEditInfo2.put("order_id", bean.getOrder_id());
			fieldsEditInfo2.put("buyer_name", bean.getBuyer_name());
			fieldsEditInfo2.put("service_time", service_time2);
			fieldsEditInfo2.put("address", bean.getAddress());
			fieldsEditInfo2.put("phone", bean.getPhone());
			fieldsEditInfo2.put("staff_message", pre_staff_message.getText().toString());
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=update_member", fieldsEditInfo2, updateMemberHandler);
			break;
		// After confirmation this asks the server to complete the order; completeHandler then
		// flags the caller to refresh its list.
		case R.id.pre_yes:
			new AlertDialog.Builder(this).setTitle("您真的确认好了么？").setPositiveButton("取消", null).setNeutralButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					HashMap<String, String> fields3 = new HashMap<String, String>();
					fields3.put("order_id", bean.getOrder_id());
					finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=complete", fields3, completeHandler);
				}
			}).show();
			break;
		// Opens CutOrderActivity for the first loaded order with request code 1; its RESULT_REF is
		// passed on in onActivityResult.
		case R.id.pre_no:
			Intent id = new Intent(this, CutOrderActivity.class);
			id.putExtra("orderid", list.get(0).getOrder_id());
			startActivityForResult(id, 1);
			break;
		}
	}


	/**
	 * Reply to postorder: "ok" reloads, which also clears the picked goods that were just sent.
	 */
	Handler addGoodsHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (result.get("msg").equals("ok")) {
					Toast.makeText(PerfectOrderActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
					reLoadData();
				} else {
					Toast.makeText(PerfectOrderActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
	};

	/**
	 * Drops picked goods and loaded rows, then requests the order again; onSuccess then rebuilds
	 * gList and the total.
	 */
	private void reLoadData() {
		
		addGoods.clear();
		addGoodsAdapter.notifyDataSetChanged();
		goodsAdapter.clearGroupData(gList);

		post();
	}

	/**
	 * Reloads on every return to the foreground. addGoods is not cleared here, so a pick delivered
	 * through onActivityResult, which Android runs before onResume, stays in the list.
	 */
	protected void onResume() {
		super.onResume();
		goodsAdapter.clearGroupData(gList);
		post();
	}

	/**
	 * Marks the result for the screen that started this one so it can refresh its order list.
	 */
	private void refOrderList() {
		setResult(ReceiverOrderActivity.RESULT_REF);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == ReceiverOrderActivity.RESULT_REF) {
			refOrderList();
		} else if (requestCode == 1000 && resultCode == 1000) {
			GoodsBean b = new GoodsBean();
			b.setGoods_name(data.getStringExtra("names"));
			b.setGoods_price(data.getStringExtra("price"));
			b.setGoods_id(data.getStringExtra("order"));
			b.setGoods_num("" + num);
			addGoods.add(b);
			// Setting the adapter again makes the list draw the new row.
			goodslistView.setAdapter(addGoodsAdapter);
			sumPrice();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	BigDecimal totalPrice;
	private ImageView yes;
	private String time;
	/**
	 * Recomputes totalPrice from scratch over loaded goods and then picked goods, and shows it.
	 * Every quantity change in the add-goods list calls this.
	 */
	private void sumPrice() {
		totalPrice = new BigDecimal(0);
		BigDecimal price = new BigDecimal(0);
		for (int i = 0; i < gList.size(); i++) {
			price = StrUtil.nullToBigDecimal(gList.get(i).getGoods_price());
			BigDecimal quantity = StrUtil.nullToBigDecimal(gList.get(i).getGoods_num());
			totalPrice = totalPrice.add(price.multiply(quantity));
		}
		for (int i = 0; i < addGoods.size(); i++) {
			BigDecimal addPrice = StrUtil.nullToBigDecimal(addGoods.get(i).getGoods_price());
			BigDecimal addQuantity = StrUtil.nullToBigDecimal(addGoods.get(i).getGoods_num());
			totalPrice = totalPrice.add(addPrice.multiply(addQuantity));
		}
		pre_allprice.setText(""+totalPrice);
	}
	

	/**
	 * Edits the quantities of picked goods in place on the shared addGoods list, and calls
	 * sumPrice after each change so the total stays current.
	 */
	class Adapter_Add_Goods extends BaseAdapter {

		private List<GoodsBean> addGoods;
		private LayoutInflater inflater;
		private Context context;
		public Adapter_Add_Goods(Context context, List<GoodsBean> addGoods) {
			this.context = context;
			this.addGoods = addGoods;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return addGoods.size();
		}

		@Override
		public Object getItem(int arg0) {
			return addGoods.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			// Reuses a recycled row and its cached views when available; otherwise it inflates
			// goods_item and tags the row with a new ViewItem.
			ViewItem viewItem = null;
			if (arg1 == null) {
				viewItem = new ViewItem();
				arg1 = inflater.inflate(R.layout.goods_item, null);
				viewItem.goods_name = (TextView) arg1
						.findViewById(R.id.goods_name);
				viewItem.goods_num = (TextView) arg1
						.findViewById(R.id.goods_num);
				viewItem.goods_price = (TextView) arg1
						.findViewById(R.id.goods_price);
				viewItem.jia = (ImageView) arg1.findViewById(R.id.jia);
				viewItem.jian = (ImageView) arg1.findViewById(R.id.jian);
				arg1.setTag(viewItem);
			} else {
				viewItem = (ViewItem) arg1.getTag();
			}
			viewItem.goods_name.setText(addGoods.get(position).getGoods_name());
			viewItem.goods_num.setText(addGoods.get(position).getGoods_num());
			viewItem.goods_price.setText(addGoods.get(position).getGoods_price());
			// The unit price is parsed once per bind. After a quantity change, each row shows unit
			// × quantity, for example 15 × 3 shows 45.
			final BigDecimal p = StrUtil.nullToBigDecimal(addGoods.get(position).getGoods_price());
			final ViewItem item = viewItem;
			// The plus button stops at 99; moving from 99 to 100 only shows the toast and leaves
			// the row unchanged.
			viewItem.jia.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					GoodsBean obj = addGoods.get(position);
					int num = StrUtil.nullToInt(obj.getGoods_num()) + 1;
					if (isMaxGoodsNum(num)) {

					} else {
						obj.setGoods_num("" + num);
						item.goods_num.setText("" + obj.getGoods_num());
						item.goods_price.setText(""
								+ p.multiply(new BigDecimal(obj.getGoods_num())));
						sumPrice();
					}

				}
			});
			viewItem.goods_num.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder ab = new AlertDialog.Builder(context);
					View v = inflater.inflate(R.layout.numitem, null);
					final EditText item_num = (EditText) v.findViewById(R.id.item_num);
					// The neutral button applies the typed quantity. Empty input and exactly "0"
					// are rejected, and values above 99 are refused by isMaxGoodsNum.
					ab.setView(v).setPositiveButton("取消", null).setNeutralButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							if (item_num.getText().toString().length() < 1||item_num.getText().toString().equals("0")) {
								Toast.makeText(context, "请填写数量", 1000).show();
							} else {
								if (isMaxGoodsNum(StrUtil.nullToInt(item_num.getText().toString()))) {
									
								} else {
									GoodsBean obj = addGoods.get(position);
									obj.setGoods_num(item_num.getText().toString());
									item.goods_num.setText(obj.getGoods_num());
									item.goods_price.setText(""
											+ p.multiply(new BigDecimal(obj.getGoods_num())));
									sumPrice();
								}
							}
						}
					}).show();
				}
			});
			// The minus button removes the row when its quantity is 1, and otherwise lowers it by
			// one. Listeners capture the position from when the row was bound.
			viewItem.jian.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					GoodsBean obj = addGoods.get(position);
					int a = StrUtil.nullToInt(obj.getGoods_num());
					if (a == 1) {
						addGoods.remove(position);
						addGoodsAdapter.notifyDataSetChanged();
						sumPrice();
					} else {
						int num = StrUtil.nullToInt(obj.getGoods_num()) - 1;
						obj.setGoods_num("" + num);
						item.goods_num.setText(""
								+ obj.getGoods_num());
						item.goods_price.setText(""
								+ p.multiply(new BigDecimal(obj.getGoods_num())));
						sumPrice();
					}
				}
			});
			return arg1;
		}

		/**
		 * Returns true and shows a toast for quantities above 99; 99 itself is allowed.
		 */
		private boolean isMaxGoodsNum(int goods_num) {
			boolean f = false;
			if (goods_num > 99) {
				Toast.makeText(PerfectOrderActivity.this, "输入的数据过大", Toast.LENGTH_LONG).show();
				f = true;
			}
			return f;
		}

		public void addGoodsData(List<GoodsBean> addGoods) {
			this.addGoods.addAll(addGoods);
			this.notifyDataSetChanged();
		}

		public void clearGoodsData() {
			addGoods.clear();
			addGoods.clear();
			notifyDataSetChanged();
		}

		class ViewItem {
			TextView goods_name, goods_num, goods_price;
			ImageView jia, jian;
		}
	}


	/**
	 * Read-only rows for the goods already on the order. Each row's price is quantity × unit
	 * price, for example "2" × "30.00" gives 60.00, and toPlainString avoids exponent notation.
	 */
	class Adapter_Pe extends BaseAdapter {
		public Context context;
		private List<GoodsBean> list;
		private LayoutInflater inflater;

		public Adapter_Pe(Context context, List<GoodsBean> list) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.list = list;

		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			ViewHolder holder;
			if (arg1 == null) {
				holder = new ViewHolder();
				arg1 = inflater.inflate(R.layout.listview_itemper, null);
				holder.ordernum = (TextView) arg1.findViewById(R.id.ordernum);
				holder.ordername = (TextView) arg1.findViewById(R.id.ordername);
				holder.orderprice = (TextView) arg1
						.findViewById(R.id.orderprice);
				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();
			}
			holder.ordername.setText(list.get(position).getGoods_name());
			holder.ordernum.setText(list.get(position).getGoods_num());
			BigDecimal allPrice = StrUtil.nullToBigDecimal(list.get(position)
					.getGoods_num()).multiply(
					StrUtil.nullToBigDecimal(list.get(position)
							.getGoods_price()));
			holder.orderprice.setText(allPrice.toPlainString());
			return arg1;
		}

		/**
		 * Removes every element equal to one in the given list from the adapter's own list, then
		 * redraws.
		 */
		public void clearGroupData(List<GoodsBean> list) {
			this.list.removeAll(list);
			notifyDataSetChanged();
		}

		public void addGroupData(List<GoodsBean> list) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		class ViewHolder {
			TextView ordername, ordernum, orderprice;
			ImageView item_cut, item_add;

		}

	}
}

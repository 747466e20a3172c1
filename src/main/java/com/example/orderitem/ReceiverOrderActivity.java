/*
 * Lists the orders assigned to the current employee and lets the employee open one for further
 * work. Every onResume clears both lists and calls initView, which posts member_id to the
 * assigned_orders endpoint through FinalHttp. handler turns the returned "data" maps into
 * OrderInfo objects, keeps all of them in list, and copies those with confirm_order "1" or "2"
 * into newList, which is the list Adapter_Rece shows. Tapping a row starts PerfectOrderActivity
 * with request code 1. A return with RESULT_REF (99) triggers the same clear-and-reload.
 * completeHandler handles a complete reply by clearing and reloading, and acceptHandler only shows
 * a toast for its reply flag.
 */
package com.example.orderitem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.OrderInfo;
import com.example.homejob.TApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ReceiverOrderActivity extends BaseActivity {
	private Adapter_Rece adapter;
	/**
	 * list holds every order from the last response. newList holds the filtered subset and is the
	 * very object the adapter reads, so it is cleared and refilled in place.
	 */
	private List<OrderInfo> list = new ArrayList<OrderInfo>();
	private ListView rece_list;
	private String num = "1";
	public static int RESULT_REF = 99;
	private List<OrderInfo> newList = new ArrayList<OrderInfo>();
	// 声明对象
	private FinalHttp finalHttp;

	// 获取订单列表
	Handler handler = new Handler() {
		// Only what 0 is handled; obj is read as a HashMap whose "data" entry is a list of string
		// maps.
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				// 数据
				ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) map
						.get("data");
				// 无数据
				if (data == null || data.equals("null")) {
					refMyListViewUI();
				} else {
					// 有数据
					if (data != null && !data.isEmpty()) {
						// 解析json
						Gson gson = new Gson();
						// Round-trips the maps through JSON so that Gson can bind them to
						// OrderInfo fields; for example, a map with "confirm_order":"1" becomes an
						// order whose getConfirm_order() returns "1".
						ArrayList<OrderInfo> orders = gson.fromJson(//
								gson.toJson(data),//
								(new TypeToken<ArrayList<OrderInfo>>() {//
								}).getType());
						// Clearing both lists before refilling keeps a reload from duplicating
						// rows; a null or empty parse leaves the previous contents in place.
						if (orders != null && !orders.isEmpty()) {
							list.clear();
							newList.clear();
							list.addAll(orders);
							Log.e("vivi", orders + "");
							// Filter example: orders with confirm_order "0", "1" and "2" give a
							// newList of two orders, and list keeps all three.
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).getConfirm_order().equals("1")
										|| list.get(i).getConfirm_order()
												.equals("2")) {
									newList.add(list.get(i));
								}
							}

						}
						// 获取
						rece_list.setAdapter(adapter);
					}
					// Runs for any non-null data and switches between the empty-text view and the
					// list according to the adapter's count.
					refMyListViewUI();
								}
			}
		}
	};

	// 完成
	Handler completeHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				// 标志
				Object flag = map.get("msg");
				// Only "ok" counts as success. After clearing, initView fetches the list again so
				// that the completed order leaves the screen.
				if (flag.equals("ok")) {
					newList.clear();
					list.clear();
					adapter.notifyDataSetChanged();
					initView();
					Toast.makeText(ReceiverOrderActivity.this, "加载成功，您已完成本次工作",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ReceiverOrderActivity.this, "加载失败，请稍候再试",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	// 接单
	Handler acceptHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				// 标志
				Object flag = map.get("msg");
				// Success here is the flag "SUCCESS", unlike the "ok" that completeHandler checks;
				// the toast duration is passed as the raw value 1000.
				if (flag.equals("SUCCESS")) {
					Toast.makeText(ReceiverOrderActivity.this, "成功接单，请去完善订单详情",
							1000).show();

				} else {
					Toast.makeText(ReceiverOrderActivity.this, "接受失败", 1000)
							.show();
				}
			}
		}
	};
	private Calendar calendar;
	private String time;
	private String time11;
	int year;
	int month;
	int day;
	int hour;
	int min;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiver_order);
		// 实例化对象
		finalHttp = TApplication.application.getFinalHttp();
		findView();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only list is cleared here; newList, which the adapter shows, stays filled until onResume
		// clears it.
		list.clear();

	}

	@Override
	protected void onResume() {
		// Because onResume also runs after onCreate, the screen is rebuilt from a fresh response
		// every time it comes to the foreground.
		newList.clear();
		list.clear();
		initView();
		super.onResume();
	}

	@Override
	public void handleMsg(Message msg) {}

	@Override
	public void initView() {
		// 获取
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
		// 发送
		finalHttp.postMap(
				"http://203.0.113.10/jjfw/app/index.php?act=staff&op=assigned_orders",
				params, handler);

	}

	/**
	 * Relies on adapter already existing; findView creates it in onCreate, before any response can
	 * arrive.
	 */
	private void refMyListViewUI() {
		if (adapter.getCount() > 0) {
			findViewById(R.id.tv_empty).setVisibility(View.GONE);
			rece_list.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
			rece_list.setVisibility(View.GONE);
		}
	}

	@Override
	public void findView() {
		rece_list = (ListView) findViewById(R.id.rece_list);
		// The adapter is built here over newList but is attached to rece_list only inside handler,
		// once a non-empty response arrives.
		adapter = new Adapter_Rece(this, newList);
		// Captures the current date and time once into year, month (zero-based as in Calendar),
		// day, hour and min; the local variable shadows the calendar field.
		Calendar calendar = Calendar.getInstance();

		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		min = calendar.get(Calendar.MINUTE);
		rece_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}
		});

	}

	// 用于返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a return from the row tap (request code 1) with RESULT_REF reloads; any other
		// result leaves the list as it is.
		if (requestCode == 1 && resultCode == RESULT_REF) {
			newList.clear();
			list.clear();
			initView();
		}
	}

	class Adapter_Rece extends BaseAdapter {
		private List<OrderInfo> list;
		private Context context;
		private LayoutInflater inflater;// 填充器

		public Adapter_Rece(Context context, List<OrderInfo> list) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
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

			ViewHolder holder = null;
			if (arg1 == null) {
				holder = new ViewHolder();
				arg1 = inflater.inflate(R.layout.recelist_item, null);
				holder.ll_my = (LinearLayout) arg1.findViewById(R.id.ll_my);
				holder.ce_order_sn = (TextView) arg1
						.findViewById(R.id.ce_order_sn);
				holder.re_address = (TextView) arg1
						.findViewById(R.id.ce_address);

				holder.ce_pricenum = (TextView) arg1
						.findViewById(R.id.ce_pricenum);
				holder.re_name = (TextView) arg1.findViewById(R.id.ce_name);
				holder.re_num = (TextView) arg1.findViewById(R.id.ce_num);
				holder.re_time = (TextView) arg1.findViewById(R.id.ce_time);
				holder.re_yes = (ImageView) arg1.findViewById(R.id.ce_yes);
				arg1.setTag(holder);

			} else {
				holder = (ViewHolder) arg1.getTag();

			}
			// Text is filled only for confirm_order "1" or "2", and a row with "0" has its whole
			// view set to GONE.
			if (list.get(position).getConfirm_order().equals("1")
					|| list.get(position).getConfirm_order().equals("2")) {
				holder.ce_order_sn.setText(list.get(position).order_sn);
				holder.ce_pricenum.setText(list.get(position).getOrder_amount());
				holder.re_address.setText(list.get(position).getAddress());
				holder.re_name
						.setText(list.get(position).getGoods_name());
				holder.re_num.setText(list.get(position).getPhone());
				holder.re_time.setText(list.get(position).getService_time());

			}

			if (list.get(position).getConfirm_order().equals("0")) {
				arg1.setVisibility(View.GONE);

			}

			// The complete icon is hidden on every row.
			holder.re_yes.setVisibility(View.GONE);

			holder.re_yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The bounds check covers a tap that arrives after a reload has emptied the
					// list, where indexing would otherwise go past the end.
					if ((position + 1) <= list.size()) {
						// 获取
						HashMap<String, String> params = new HashMap<String, String>();
						// Sends order_id to the complete endpoint; the reply goes to
						// completeHandler.
						params.put("order_id", list.get(position).getOrder_id());
						// 发送
						finalHttp
								.postMap(
										"http://203.0.113.10/jjfw/app/index.php?act=staff&op=complete",
										params, completeHandler);
					}

				}
			});
			holder.ll_my.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(ReceiverOrderActivity.this,
							PerfectOrderActivity.class);
					if ((position + 1) <= list.size()) {
						intent.putExtra("oid", list.get(position)
								.getOrder_id());
						// Request code 1 ties this launch to the reload check in onActivityResult.
						startActivityForResult(intent, 1);
					}

				}
			});

			return arg1;
		}

		class ViewHolder {
			TextView re_address;
			ImageView re_yes;
			TextView re_name;
			TextView re_time;
			TextView re_num;
			TextView ce_pricenum;
			TextView ce_order_sn;
			LinearLayout ll_my;
		}
	}

}

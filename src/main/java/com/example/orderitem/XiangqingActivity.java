/*
 * Shows the details of one assigned order with its goods lines and a computed total. findView
 * reads the "order_id" extra and sets up the views and Adapter_Xiangqing over the empty gList.
 * initView then posts that id to the oneassigned_order endpoint, and handleMsg passes a successful
 * JSON string to onSuccess. onSuccess takes the last OrderBean in the response and fills the
 * header fields from it. It sums price times quantity over that bean's goods into totalPrice and
 * appends the goods to the adapter, which shows each line's quantity, name and line amount.
 */
package com.example.orderitem;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.BaseBean;
import com.example.bean.GoodsBean;
import com.example.bean.OrderBean;
import com.example.bean.OrderInfo;
import com.example.homejob.TApplication;
import com.example.service.OrderService;
import com.example.util.GsonUtil;
import com.example.util.StrUtil;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class XiangqingActivity extends BaseActivity implements OnClickListener {

	private ImageView xq_back;
	private ListView listview_xiangqing;
	private Adapter_Xiangqing adapter;
	// 创建集合
	private List<OrderBean> list = new ArrayList<OrderBean>();
	private List<GoodsBean> gList = new ArrayList<GoodsBean>();
	private OrderBean bean;
	OrderInfo info;
	private TextView xq_orderid;
	private TextView xq_allprice;
	private TextView xq_username;
	private TextView xq_phone;
	private TextView xq_address;
	private TextView xq_orderstate;
	/**
	 * Running total kept across onSuccess calls; it starts at zero for each activity instance and
	 * is never reset.
	 */
	private BigDecimal totalPrice = new BigDecimal(0);
	private TextView xq_time;
	private TextView xq_message;
	String orderId;
	private FinalHttp finalHttp;
	private String payment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiangqing);
		// 实例化對象
		finalHttp = TApplication.application.getFinalHttp();
		findView();
		initView();

	}

	@Override
	public void handleMsg(Message msg) {
		// 处理handler机制传递过来的数据
		String json = (String) msg.obj;
		switch (msg.what) {
		case TAG_SUCCESS:// 请求成功
			onSuccess(json);
			break;
		case TAG_FAILURE:// 请求失败
			Toast.makeText(this, "加载失败", 1000).show();
			break;
		default:
			break;
		}
	}

	/**
	 * An empty data list returns before any view is touched. The loop leaves bean on the last
	 * order and gList on the last non-null goods list, and all header fields below come from that
	 * bean.
	 */
	private void onSuccess(String json) {
		// 返回成功后的数据
		// 获取bean对象
		Type type = new TypeToken<BaseBean<List<OrderBean>>>() {
		}.getType();
		BaseBean<List<OrderBean>> baseBean = GsonUtil
				.parserGson(type, json);
		list = baseBean.getData();
		if (list.isEmpty()) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			bean = list.get(i);
			if (bean.getGoods() != null) {
				gList = bean.getGoods();
			}
		}
		BigDecimal rowPrice = new BigDecimal(0);
		BigDecimal quantity = new BigDecimal(0);
		// Each line adds price × quantity, both converted by StrUtil.nullToBigDecimal. For
		// example, "12.5"×"2" gives 25.0 and "3"×"4" gives 12, so totalPrice becomes 37.0.
		// BigDecimal keeps these decimal amounts exact.
		for (int p = 0; p < gList.size(); p++) {
			String price = gList.get(p).getGoods_price();
			rowPrice = StrUtil.nullToBigDecimal(price);
			String num = gList.get(p).getGoods_num();
			quantity = StrUtil.nullToBigDecimal(num);
			rowPrice = rowPrice.multiply(quantity);
			totalPrice = totalPrice.add(rowPrice);
		}
		// String concatenation uses BigDecimal.toString(), so the total above prints as "37.0".
		xq_allprice.setText(totalPrice + "");
		xq_orderid.setText(bean.getOrder_sn());
		xq_username.setText(bean.getBuyer_name());
		xq_phone.setText(bean.getPhone());
		xq_address.setText(bean.getAddress());
		xq_message.setText(bean.getOrder_message());
		// 支付方式
		String orderstateStr =  OrderService.getPayStr(101, bean.getPayment_code(), bean.getPayment_code2(), xq_orderstate);
		xq_orderstate.setText(orderstateStr);
		xq_time.setText(bean.getService_time());
		// gList here is the response's own list; addGroupData copies it into the adapter's list,
		// which is the one given in findView.
		adapter.addGroupData(gList);

	}

	@Override
	public void initView() {
		AjaxParams params = new AjaxParams();
		params.put("order_id", orderId);
		post("http://203.0.113.10/jjfw/app/index.php?act=staff&op=oneassigned_order", params);

	}

	@Override
	public void findView() {
		// initView sends this value, so findView must run before it.
		orderId = getIntent().getStringExtra("order_id");
		xq_allprice = (TextView) findViewById(R.id.xq_allprice);

		xq_time = (TextView) findViewById(R.id.xq_time);
		xq_orderid = (TextView) findViewById(R.id.xq_orderid);
		xq_username = (TextView) findViewById(R.id.xq_username);
		xq_phone = (TextView) findViewById(R.id.xq_phone);
		xq_address = (TextView) findViewById(R.id.xq_address);
		xq_orderstate = (TextView) findViewById(R.id.xq_orderstate);
		xq_message = (TextView) findViewById(R.id.xq_message);
		xq_back = (ImageView) findViewById(R.id.xq_back);
		xq_back.setOnClickListener(this);
		listview_xiangqing = (ListView) findViewById(R.id.xq_listview);
		adapter = new Adapter_Xiangqing(this, gList);// 创建适配器
		listview_xiangqing.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xq_back:
			finish();
			break;

		default:
			break;
		}
	}

	class Adapter_Xiangqing extends BaseAdapter {
		private List<GoodsBean> gList;
		public Context context;// 上下文对象

		public Adapter_Xiangqing(Context context, List<GoodsBean> gList) {
			this.context = context;
			this.gList = gList;
			this.inflater = LayoutInflater.from(context);
		}

		private LayoutInflater inflater;// 填充器

		@Override
		public int getCount() {
			return gList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return gList.get(arg0);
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
				arg1 = inflater.inflate(R.layout.listview_itemper, null);
				holder.ordernum = (TextView) arg1.findViewById(R.id.ordernum);
				holder.ordername = (TextView) arg1.findViewById(R.id.ordername);
				holder.orderprice = (TextView) arg1
						.findViewById(R.id.orderprice);
				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();

			}
			holder.ordername.setText(gList.get(position).getGoods_name());
			holder.ordernum.setText(gList.get(position).getGoods_num());
			// Each row repeats the total's formula: quantity "2" and price "12.5" print as "25.0",
			// and toPlainString keeps exponent notation out of the text.
			BigDecimal price = StrUtil.nullToBigDecimal(gList.get(position)
					.getGoods_num());
			BigDecimal pp = StrUtil.nullToBigDecimal(gList.get(position)
					.getGoods_price());
			price = price.multiply(pp);
			holder.orderprice.setText(price.toPlainString());
			return arg1;
		}

		/**
		 * Appends rather than replaces, so a repeated onSuccess would list every goods line twice.
		 */
		public void addGroupData(List<GoodsBean> list) {
			this.gList.addAll(list);
			notifyDataSetChanged();
		}

		class ViewHolder {
			TextView ordernum;
			TextView ordername;
			TextView orderprice;

		}
	}
}

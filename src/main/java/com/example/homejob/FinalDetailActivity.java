/*
 * Shows the detail of one order: its id, buyer, phone, address, messages, payment state, service
 * time, paid amount, goods list, computed total and the customer's rating. onCreate calls
 * findView, which reads the order id from the intent extra "orderid" and binds the views and list
 * adapter. It then calls initView, which posts that id to the server. handleMsg receives the
 * result, and on success onSuccess parses the JSON into orders, fills the views and hands the
 * goods to the adapter.
 */
package com.example.homejob;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.BaseBean;
import com.example.bean.GoodsBean;
import com.example.bean.OrderBean;
import com.example.service.OrderService;
import com.example.util.GsonUtil;
import com.example.util.StrUtil;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class FinalDetailActivity extends BaseActivity {
	private TextView de_orderid, de_username, de_phone, de_orderstate,
			de_address, de_price, de_time, de_allprice, de_message,
			de_staff_message;
	private ImageView de_back;
	private ListView de_listview;
	private List<GoodsBean> goods = new ArrayList<GoodsBean>();
	private Adapter_Final adapter;
	/**
	 * Set from the intent in findView and sent as order_id in initView, so findView must run
	 * first.
	 */
	String orderId;
	private List<OrderBean> list=new ArrayList<OrderBean>();
	private TextView de_order_comment;
	private RatingBar de_evaluation_good_star;
	private TextView de_evaluation_good_star_tv;
	OrderBean bean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final_detail);
		findView();
		initView();
		}

	/**
	 * 请求结果回调：1 成功，2 失败
	 * **/
	@Override
	public void handleMsg(Message msg) {
		// msg.obj carries the response body as a String; only TAG_SUCCESS is parsed, while
		// TAG_FAILURE shows a toast.
		String json = (String) msg.obj;
		switch (msg.what) {
		case TAG_SUCCESS:
			onSuccess(json);
			break;
		case TAG_FAILURE:
			Toast.makeText(this, "加载失败，请稍候再试", 1000).show();

		default:
			break;
		}
	}
	/**
	 * Running sum of price times quantity over the goods; it starts at zero and is only ever added
	 * to.
	 */
	BigDecimal totalPrice = new BigDecimal(0);
	/**
	 * 正常回调处理
	 * */

	private void onSuccess(String json) {
		// The anonymous TypeToken subclass keeps the full generic type BaseBean<List<OrderBean>>,
		// so the parser knows the nested element type.
		Type type = new TypeToken<BaseBean<List<OrderBean>>>(){}.getType();
		BaseBean<List<OrderBean>>bean = GsonUtil.parserGson(type, json);
		list= bean.getData();
		// An empty list leaves every view at its layout default and the goods list empty.
		if (list.isEmpty()) {
			return;
		}
		// After the loop this.bean is the last order, and goods is the goods list of the last
		// order that had one; the views below show only that order.
		for (int i = 0; i < list.size(); i++) {
			this.bean=list.get(i);
			if (this.bean.getGoods()!=null) {
				goods=this.bean.getGoods();
			}	
		}
		BigDecimal price = new BigDecimal(0);
		BigDecimal quantity = new BigDecimal(0);
		// For example, goods converting to price 12.5 with quantity 2 and price 3 with quantity 4
		// add 25.0 and 12, giving 37.0.
		for(int i = 0;i<goods.size();i++){
			price = StrUtil.nullToBigDecimal(goods.get(i).getGoods_price());
			quantity = StrUtil.nullToBigDecimal(goods.get(i).getGoods_num());
			totalPrice = totalPrice.add(price.multiply(quantity));
		}
		de_allprice.setText(totalPrice.toPlainString());
		de_orderid.setText(this.bean.getOrder_sn());
		de_username.setText(this.bean.getBuyer_name());
		de_phone.setText(this.bean.getPhone());
		de_address.setText(this.bean.getAddress());
		de_staff_message.setText(this.bean.getStaff_message());
		de_message.setText(this.bean.getOrder_message());
		String orderstate = OrderService.getPayStr(102,
				this.bean.getPayment_code(), this.bean.getPayment_code2(),
				de_orderstate);
		de_orderstate.setText(orderstate);
		de_time.setText(this.bean.getService_time());
		de_price.setText(this.bean.getPaid_amount());
		// Appends goods to the list the adapter was built with in findView, then refreshes the
		// rows.
		adapter.addGroupData(goods);
		String comment = this.bean.getComment();
		if ("0".equals(this.bean.getEvaluation_state())) {//未评价 0
			comment = "客户没有进行评价～";
		}
		de_order_comment.setText(comment);
		// The same integer drives both the rating bar and the text from getOrderEvaluationStr.
		int evaluation_good_star = StrUtil.nullToInt(this.bean.getEvaluation_good_star());
		de_evaluation_good_star.setProgress(evaluation_good_star);
		de_evaluation_good_star.setEnabled(false);//禁用不让修改 只显示
		de_evaluation_good_star_tv.setText(OrderService.getOrderEvaluationStr(evaluation_good_star));
	}

	@Override
	public void initView() {
		de_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("order_id", orderId);
		// The reply is not read here; handleMsg, documented as the request callback, receives it.
		post("http://203.0.113.10/jjfw/app/index.php?act=staff&op=oneassigned_order",
				params);
	}

	@Override
	public void findView() {
		orderId = getIntent().getStringExtra("orderid");
		de_back=(ImageView)findViewById(R.id.de_back);
		de_orderid = (TextView) findViewById(R.id.de_orderid);
		de_username = (TextView) findViewById(R.id.de_username);
		de_phone = (TextView) findViewById(R.id.de_phone);
		de_address = (TextView) findViewById(R.id.de_address);
		de_staff_message = (TextView) findViewById(R.id.de_staff_message);
		de_orderstate = (TextView) findViewById(R.id.de_orderstate);
		de_message = (TextView) findViewById(R.id.de_message);
		de_time = (TextView) findViewById(R.id.de_time);
		de_allprice = (TextView) findViewById(R.id.de_allprice);
		de_price = (TextView) findViewById(R.id.de_price);
		de_listview = (ListView) findViewById(R.id.de_listview);
		// The adapter holds the goods field's current list, so later additions through
		// addGroupData show up in the ListView.
		adapter = new Adapter_Final(this, goods);
		de_listview.setAdapter(adapter);

		de_order_comment = (TextView) findViewById(R.id.de_order_comment);
		de_evaluation_good_star = (RatingBar) findViewById(R.id.de_evaluation_good_star);
		de_evaluation_good_star_tv = (TextView) findViewById(R.id.de_evaluation_good_star_tv);
	}

	/**
	 * List adapter for the goods rows: each row shows name, quantity and the line total of
	 * quantity times price. Row views are reused through a Holder kept in the view tag.
	 */
	class Adapter_Final extends BaseAdapter {
		private LayoutInflater inflater;
		private List<GoodsBean> list;
		private Context context;

		public Adapter_Final(Context context, List<GoodsBean> list) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {

			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A recycled row already carries its Holder in the tag, so the findViewById lookups
			// happen only once per inflated row.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.listview_itemper, null);
				holder.ordernum = (TextView) convertView
						.findViewById(R.id.ordernum);
				holder.ordername = (TextView) convertView
						.findViewById(R.id.ordername);
				holder.orderprice = (TextView) convertView
						.findViewById(R.id.orderprice);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();

			}
			holder.ordername.setText(list.get(position).getGoods_name());
			holder.ordernum.setText(list.get(position).getGoods_num());
			// Line total is quantity times unit price, e.g. 2 × 12.5 gives 25.0.
			BigDecimal allPrice = StrUtil.nullToBigDecimal(list.get(position).getGoods_num()).multiply(
					StrUtil.nullToBigDecimal(list.get(position).getGoods_price()));
			holder.orderprice.setText(allPrice.toPlainString());
			return convertView;
		}

		public void clearGroupData(List<GoodsBean> list) {
			// Removes every element equal to one in the given list, then refreshes.
			this.list.removeAll(list);
			notifyDataSetChanged();
		}

		public void addGroupData(List<GoodsBean> list) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		class Holder {
			TextView ordername;
			TextView ordernum;

			TextView orderprice;
		}
	}
}

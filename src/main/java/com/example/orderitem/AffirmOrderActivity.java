package com.example.orderitem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.OrderInfo;
import com.example.homejob.TApplication;
import com.example.util.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待确认订单界面
 * 
 */

public class AffirmOrderActivity extends BaseActivity
{

	private FinalHttp finalHttp;
	private OrderInfo info;
	private List<OrderInfo> list = new ArrayList<OrderInfo>();
	private List<OrderInfo> newList = new ArrayList<OrderInfo>();
	private Adapter_receOrder adapter;

	Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{

			if (msg.what == 0)
			{
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;

				if (map.get("msg").equals("No order"))
				{
					Toast.makeText(AffirmOrderActivity.this, "你现在还没有订单",
							1000).show();
					refMyListViewUI();
				}
				else
				{
					ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) map
							.get("data");
					if (data != null && !data.isEmpty())
					{
						Gson gson = new Gson();
						String json = gson.toJson(data);
						List<OrderInfo> orders = gson
								.fromJson(
										json,
										new TypeToken<ArrayList<OrderInfo>>()
										{
										}.getType());
						if (orders != null && !orders.isEmpty())
						{
							list.addAll(orders);
							// 只显示尚未确认的订单
							for (int i = 0; i < list.size(); i++)
							{
								if (list.get(i).getConfirm_order().equals("0"))
								{
									newList.add(list.get(i));
								}
							}
							lv_rece_order.setAdapter(adapter);
						}
					}
					refMyListViewUI();
				}

			}
		}
	};

	Handler confirmHandler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			if (msg.what == 0)
			{
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				if (map.get("msg").equals("SUCCESS"))
				{
					adapter.clearData();
					adapter.notifyDataSetChanged();
					lv_rece_order.setAdapter(adapter);
					list.clear();
					adapter.notifyDataSetChanged();
					initView();
					Toast.makeText(AffirmOrderActivity.this, "成功接单，请去未完成界面完善订单", Toast.LENGTH_LONG)
							.show();
				}
				else
				{
					Toast.makeText(AffirmOrderActivity.this, "接单失败", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(AffirmOrderActivity.this, "接单失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	Handler refuseHandler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			if (msg.what == 0)
			{
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				if ("1".equals(StrUtil.nullToStr(map.get("ret"))))
				{
					adapter.clearData();
					adapter.notifyDataSetChanged();
					lv_rece_order.setAdapter(adapter);
					list.clear();
					adapter.notifyDataSetChanged();
					initView();
					Toast.makeText(AffirmOrderActivity.this, "拒绝接单成功", Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(AffirmOrderActivity.this, "拒绝接单失败", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(AffirmOrderActivity.this, "拒绝接单失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	private ListView lv_rece_order;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affirm_order);

		findView();
	}

	public void initView()
	{
		adapter.clearData();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("member_id", TApplication.application
				.getEmployeeInfo().get("member_id"));
		finalHttp
				.postMap(
						"http://203.0.113.10/jjfw/app/index.php?act=staff&op=assigned_orders",
						map, handler);
	}

	private void refMyListViewUI()
	{
		if (adapter.getCount() > 0)
		{
			// 加载成功内容，移除空视图
			findViewById(R.id.tv_empty).setVisibility(View.GONE);
			lv_rece_order.setVisibility(View.VISIBLE);
		}
		else
		{
			// 加载空视图，若获取不到数据，则无法显示
			findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
			lv_rece_order.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		list.clear();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		list.clear();
		initView();
	}

	@Override
	public void findView()
	{
		adapter = new Adapter_receOrder(this, newList);
		lv_rece_order = (ListView) findViewById(R.id.lv_rece_order);
		finalHttp = TApplication.application.getFinalHttp();
		lv_rece_order.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
			}
		});
	}

	@Override
	public void handleMsg(Message msg)
	{
	}

	class Adapter_receOrder extends BaseAdapter
	{
		public Context context;
		private LayoutInflater inflater;

		private List<OrderInfo> list;

		public Adapter_receOrder(Context context, List<OrderInfo> orders)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.list = orders;
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent)
		{
			ViewHolder holder = null;

			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.lv_adapter_rece, null);
				holder.address = (TextView) convertView
						.findViewById(R.id.pe_address);
				holder.name = (TextView) convertView.findViewById(R.id.pe_name);
				holder.num = (TextView) convertView.findViewById(R.id.pe_num);
				holder.my_qq = (LinearLayout) convertView
						.findViewById(R.id.my_qq);
				holder.pe_sureorder = (ImageView) convertView
						.findViewById(R.id.pe_sureorder);
				holder.pe_cancelorder = (ImageView) convertView
						.findViewById(R.id.pe_cancelorder);
				holder.time = (TextView) convertView.findViewById(R.id.pe_time);
				holder.order_sn = (TextView) convertView
						.findViewById(R.id.pe_order_sn);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.address.setText(list.get(position).getAddress());
			holder.num.setText(list.get(position).getPhone());
			holder.name.setText(list.get(position).getGoods_name());
			holder.time.setText(list.get(position).getService_time());
			holder.order_sn.setText(list.get(position).getOrder_sn());

			holder.pe_cancelorder.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("order_id", list.get(position).getOrder_id());
					finalHttp
							.postMap(
									"http://203.0.113.10/jjfw/app/index.php?act=staff&op=cancel",
									map, refuseHandler);

				}

			});

			holder.pe_sureorder.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("order_id", list.get(position).getOrder_id());
					finalHttp
							.postMap(
									"http://203.0.113.10/jjfw/app/index.php?act=staff&op=confirm_order",
									map, confirmHandler);
				}
			});

			holder.my_qq.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(context, XiangqingActivity.class);
					intent.putExtra("order_id", list.get(position)
							.getOrder_id());
					startActivity(intent);

				}

			});

			return convertView;
		}

		class ViewHolder
		{
			TextView order_sn;
			TextView address;
			TextView name;
			TextView time;
			TextView num;
			LinearLayout my_qq;
			ImageView pe_sureorder;
			ImageView pe_cancelorder;
		}

		public void clearData()
		{
			list.clear();
			newList.clear();
			notifyDataSetChanged();
		}

	}

}

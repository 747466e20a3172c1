package com.example.orderitem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.BaseBean;
import com.example.bean.FinishSimple;
import com.example.homejob.FinalDetailActivity;
import com.example.homejob.TApplication;
import com.example.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * 已完成订单界面
 * 
 */
public class FinishOrderActivity extends BaseActivity
{
	private List<FinishSimple> list = new ArrayList<>();
	private ListView finishList;
	private Adapter_Finish adapter;
	private FinalHttp finalHttp;

	Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if (msg.what == 0)
			{
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				if (map.get("msg").equals("SUCCESS"))
				{
					Toast.makeText(FinishOrderActivity.this, "删除成功",
							1000).show();
					initView();
				}
				else
				{
					Toast.makeText(FinishOrderActivity.this, "加载失败，请稍候再试", 1000)
							.show();
				}
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_order);
		finalHttp = TApplication.application.getFinalHttp();
		findView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adapter.clearFinish(list);
		initView();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		list.clear();
	}

	@Override
	public void initView()
	{
		adapter.clearFinish(list);
		AjaxParams params = new AjaxParams();
		params.put("member_id", TApplication.application
				.getEmployeeInfo().get("member_id"));
		post("http://203.0.113.10/jjfw/app/index.php?act=staff&op=completes",
				params);
	}

	@Override
	public void findView()
	{
		finishList = (ListView) findViewById(R.id.finishlist);
		adapter = new Adapter_Finish(this, list);
		finishList.setAdapter(adapter);
	}

	@Override
	public void handleMsg(Message msg)
	{
		String str = (String) msg.obj;
		switch (msg.what)
		{
		case TAG_SUCCESS:
			onSuccess(str);

			break;
		case TAG_FAILURE:
			Toast.makeText(this, "加载失败", 1000).show();
		default:
			break;
		}
	}

	/**
	 * 如果列表没有数据显示空数据图片，如果有数据，刷新UI
	 */
	private void refMyListViewUI()
	{
		if (adapter.getCount() > 0)
		{
			// 加载成功内容，移除空视图
			findViewById(R.id.tv_empty).setVisibility(View.GONE);
			finishList.setVisibility(View.VISIBLE);
		}
		else
		{
			// 加载空视图，若获取不到数据，则无法显示
			findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
			finishList.setVisibility(View.GONE);
		}
	}

	private void onSuccess(String json)
	{
		Type type = new TypeToken<BaseBean<List<FinishSimple>>>()
		{
		}.getType();

		BaseBean<List<FinishSimple>> baseBean = GsonUtil.parserGson(type, json);

		if (baseBean.getMsg().equals("No order"))
		{
			Toast.makeText(this, "您现在还没有订单", 1000).show();
			refMyListViewUI();
		}
		else
		{
			list = baseBean.getData();

			adapter.addFinishData(list);
			refMyListViewUI();

		}

	}

	class Adapter_Finish extends BaseAdapter
	{
		private Context context;
		private LayoutInflater inflater;
		private List<FinishSimple> list;

		public Adapter_Finish(Context context, List<FinishSimple> list)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int p)
		{
			return list.get(p);
		}

		@Override
		public long getItemId(int p)
		{
			return p;
		}

		class ViewHolder
		{
			TextView name, time, price, address, num;
			LinearLayout ll_finish;
			TextView order_sn;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.finish_item, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.finish_name);
				holder.time = (TextView) convertView
						.findViewById(R.id.finish_time);
				holder.price = (TextView) convertView
						.findViewById(R.id.finish_price);
				holder.address = (TextView) convertView
						.findViewById(R.id.finish_address);
				holder.num = (TextView) convertView.findViewById(R.id.finish_num);
				holder.order_sn = (TextView) convertView
						.findViewById(R.id.finish_order_sn);
				holder.ll_finish = (LinearLayout) convertView
						.findViewById(R.id.ll_finish);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(list.get(position).getGoods_name());
			holder.price.setText(list.get(position).getOrder_amount());
			holder.time.setText(list.get(position).getFinnshed_time());
			holder.address.setText(list.get(position).getAddress());
			holder.num.setText(list.get(position).getPhone());
			holder.order_sn.setText(list.get(position).getOrder_sn());
			holder.ll_finish.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					new AlertDialog.Builder(context)
							.setTitle("你确定要删除这个订单吗")
							.setPositiveButton("取消", null)
							.setNeutralButton("确定",
									new android.content.DialogInterface.OnClickListener()
									{

										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											HashMap<String, String> map = new HashMap<String, String>();
											map.put("order_id",list.get(position).getOrder_id());
											finalHttp
													.postMap(
															"http://203.0.113.10/jjfw/app/index.php?act=order&op=orderdelete",
															map, handler);
										}
									}).show();
					return true;
				}
			});
			holder.ll_finish.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(FinishOrderActivity.this,
							FinalDetailActivity.class);
					intent.putExtra("orderid", list.get(position).getOrder_id());
					startActivity(intent);
				}
			});
			return convertView;
		}

		public void addFinishData(List<FinishSimple> list)
		{
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		public void clearFinish(List<FinishSimple> list)
		{
			this.list.clear();
			list.clear();
			notifyDataSetChanged();
		}
	}

}

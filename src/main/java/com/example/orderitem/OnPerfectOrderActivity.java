/*
 * Shows a two-level pick list of goods for the current employee and returns one chosen item to the
 * calling screen. onCreate binds the views, builds Adapter_One over the empty list field, then
 * calls post(), which sends member_id to the getgoods endpoint. handleMsg receives the string
 * result, and onSuccess parses it into AddInfo groups and appends them to the adapter. Each group
 * row holds its own ListView fed by a new Adapter_Two. Tapping an item there ends the activity
 * with result code 1000 and the item's id, name and price as extras. findView must run before
 * initView, because initView attaches the adapter and listeners to the views findView looks up.
 */
package com.example.orderitem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.bean.AddInfo;
import com.example.bean.BaseBean;
import com.example.bean.ClassInfo;
import com.example.homejob.TApplication;
import com.example.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class OnPerfectOrderActivity extends BaseActivity implements
		OnClickListener {

	int i = 0;
	private ListView listView;
	private ImageView doubleback;
	private TextView complete;
	private TextView heji;
	private RelativeLayout rl_gouwuche;
	private TextView onpernum;
	private Adapter_One adapter;
	private List<AddInfo> list = new ArrayList<AddInfo>();
	AddInfo info;
	private List<ClassInfo> cList = new ArrayList<ClassInfo>();
	private List<String> aList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_perfect_order);
		findView();// 用于获取布局文件的控件
		initView();// 用于初始化控件
		post();
	}

	/**
	 * Reads member_id from the employee info held by TApplication, so that map must already be
	 * filled when this screen opens; the reply arrives later through handleMsg.
	 */
	private void post() {
		AjaxParams params = new AjaxParams();
		params.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
		post("http://203.0.113.10/jjfw/app/index.php?act=staff&op=getgoods", params);
	}

	@Override
	public void handleMsg(Message msg) {
		//处理handler机制传递过来的数据
		String json = (String) msg.obj;
		// TAG_SUCCESS and TAG_FAILURE come from BaseActivity; any other code is ignored, and
		// msg.obj is only used on success.
		switch (msg.what) {
		case TAG_SUCCESS:// 请求成功
			onSuccess(json);
			break;
		case TAG_FAILURE:// 请求失败
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * A null bean or null data leaves the screen unchanged. The loop ends with info on the last
	 * group and cList on the last non-null gc_class it saw.
	 */
	private void onSuccess(String json) {
		//返回成功后的数据
		// 获取bean对象
		Type type = new TypeToken<BaseBean<List<AddInfo>>>() {
		}.getType();
		BaseBean<List<AddInfo>> baseBean = GsonUtil
				.parserGson(type, json);
		if (baseBean == null || baseBean.getData() == null) {
			return;
		}
		// Replacing the field does not reach the adapter, which still holds the list given in
		// initView; addData below copies the parsed groups into that list.
		list = baseBean.getData();
		for (int i = 0; i < list.size(); i++) {
			info = list.get(i);
			if (info.getGc_class() != null) {
				cList = info.getGc_class();
				
			}
		}

		adapter.addData(list);//将所有的值添加到BaseAdapter当中
	}

	/**
	 * The adapter is created once over the field's current, empty list, and later results reach it
	 * through addData rather than through a new adapter.
	 */
	public void initView() {
		adapter = new Adapter_One(this, list);
		listView.setAdapter(adapter);
		doubleback.setOnClickListener(this);
		complete.setOnClickListener(this);

	}

	public void findView() {//加载控件
		listView = (ListView) findViewById(R.id.list_view);
		doubleback = (ImageView) findViewById(R.id.doubleback);
		complete = (TextView) findViewById(R.id.complete);
		heji = (TextView) findViewById(R.id.heji);
	}

	@Override
	public void onClick(View v) {//点击事件
		switch (v.getId()) {
		case R.id.doubleback://返回按钮
			finish();
			break;
		case R.id.complete://完成按钮
			break;
		default:
			break;
		}
	}

	/**
	 * Outer adapter with one row per AddInfo group: gc_name goes on a Button and the group's
	 * gc_class items go into a nested ListView.
	 */
	class Adapter_One extends BaseAdapter {
		private List<AddInfo> list;
		public Context context;

		public Adapter_One(Context context, List<AddInfo> list) {
			this.context = context;
			this.list = list;
			this.inflater = LayoutInflater.from(context);
		}

		private LayoutInflater inflater;// 填充器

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
			// Reuses the row and its cached ViewHolder when the ListView hands back a used view;
			// otherwise it inflates add_adapter and stores both child views in the tag.
			if (arg1 == null) {
				holder = new ViewHolder();
				arg1 = inflater.inflate(R.layout.add_adapter, null);
				holder.add = (Button) arg1.findViewById(R.id.add);
				holder.list = (ListView) arg1.findViewById(R.id.list);
				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();
			}

			holder.add.setText(list.get(position).getGc_name());
			List<ClassInfo> classList = list.get(position).getGc_class();

			// A new Adapter_Two is built on every bind, so the nested list shows the items of this
			// position rather than those of the row the view was recycled from.
			if (list.get(position).getGc_class() != null) {
				Adapter_Two classAdapter = new Adapter_Two(context, classList);
				holder.list.setAdapter(classAdapter);

			}

			return arg1;
		}

		/**
		 * Appends rather than replaces, so a second successful load would show every group twice;
		 * notifyDataSetChanged makes the ListView rebind its rows.
		 */
		public void addData(List<AddInfo> list){
			this.list.addAll(list);
			this.notifyDataSetChanged();
		}
		
		class ViewHolder {
			Button add;
			ListView list;
		}

	}

	/**
	 * Adapter for one group's goods; each row shows the name, unit and price strings taken from
	 * ClassInfo.
	 */
	class Adapter_Two extends BaseAdapter {
		public List<ClassInfo> cList;
		public Context context;

		public Adapter_Two(Context context, List<ClassInfo> cList) {
			this.cList = cList;
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		private LayoutInflater inflater;// 填充器

		@Override
		public int getCount() {
			return cList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return cList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			Holder holder = null;
			if (arg1 == null) {
				holder = new Holder();
				arg1 = inflater.inflate(R.layout.pre_list_item, null);
				holder.tv_pre_name = (TextView) arg1
						.findViewById(R.id.tv_pre_name);
				holder.tv_pre_recenum = (TextView) arg1
						.findViewById(R.id.tv_pre_recenum);
				holder.tv_pre_nuit = (TextView) arg1
						.findViewById(R.id.tv_pre_nuit);
				holder.id_ll = (LinearLayout) arg1.findViewById(R.id.id_ll);
				// 后面不要忘了设置tag..
				arg1.setTag(holder);
			} else {
				holder = (Holder) arg1.getTag();

			}
			holder.tv_pre_name.setText(cList.get(position).getGoods_name());
			holder.tv_pre_nuit.setText(cList.get(position).getGoods_unit());
			holder.tv_pre_recenum.setText(cList.get(position).getGoods_price());
			// The listener captures position and reads cList when tapped. The caller receives
			// "order" (the goods id), "names" and "price" with result code 1000, and then this
			// activity finishes.
			holder.id_ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.putExtra("order",
							cList.get(position).getGoods_id());
					intent.putExtra("names",
							cList.get(position).getGoods_name());
					intent.putExtra("price",
							cList.get(position).getGoods_price());
					setResult(1000, intent);			
					finish();
				}
			});
			return arg1;
		}
		/**
		 * 添加
		 * @param List
		 */
		public void add2Data(List<ClassInfo> List){
			this.cList.addAll(List);
			this.notifyDataSetChanged();
		}
		
		class Holder {
			TextView tv_pre_name;
			TextView tv_pre_num;
			TextView tv_pre_recenum;
			TextView tv_pre_nuit;
			LinearLayout id_ll;

		}
	}

}

package com.example.orderitem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.example.homejob.TApplication;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.util.HashMap;

/**
 * 取消订单界面
 * 
 */

public class CutOrderActivity extends BaseActivity implements View.OnClickListener
{
	private FinalHttp finalHttp;
	private ImageView noBack;
	private RadioGroup rg_no;
	private RadioButton rb1, rb2, rb3, rb4, rb5;
	private Button btn_no;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut_order);
		finalHttp = TApplication.application.getFinalHttp();
		findView();
		initView();
	}

	@Override
	public void handleMsg(Message msg)
	{

	}

	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			if (msg.what == 0)
			{
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				if (map.get("msg").equals("ok"))
				{
					Toast.makeText(CutOrderActivity.this, "请求成功", 1000).show();
					CutOrderActivity.this
							.setResult(ReceiverOrderActivity.RESULT_REF);
				}
				else
				{
					Toast.makeText(CutOrderActivity.this, "请求失败,请稍候再试",
							1000).show();
				}
			}
		};
	};
	String reason;
	String orderId;

	@Override
	public void initView()
	{
		noBack.setOnClickListener(this);
		btn_no.setOnClickListener(this);
		rg_no
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
				{

					@Override
					public void onCheckedChanged(RadioGroup rg,
							int checkedButtonId)
					{
						if (checkedButtonId == rb1.getId())
						{
							reason = rb1.getText().toString();
						}
						else if (checkedButtonId == rb2.getId())
						{
							reason = rb2.getText().toString();
						}
						else if (checkedButtonId == rb3.getId())
						{
							reason = rb3.getText().toString();
						}
						else if (checkedButtonId == rb4.getId())
						{
							reason = rb4.getText().toString();

						}
						else if (checkedButtonId == rb5.getId())
						{
							reason = rb5.getText().toString();
						}
						else
						{
							reason = null;
						}
					}
				});
	}

	@Override
	public void findView()
	{
		orderId = getIntent().getStringExtra("orderid");
		noBack = (ImageView) findViewById(R.id.noback);
		rg_no = (RadioGroup) findViewById(R.id.rg_no);
		rb1 = (RadioButton) findViewById(R.id.rb_1);
		rb2 = (RadioButton) findViewById(R.id.rb_2);
		rb3 = (RadioButton) findViewById(R.id.rb_3);
		rb4 = (RadioButton) findViewById(R.id.rb_4);
		rb5 = (RadioButton) findViewById(R.id.rb_5);
		btn_no = (Button) findViewById(R.id.btn_no);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.noback:
			finish();
			break;
		case R.id.btn_no:
			if (reason == null)
			{
				Toast.makeText(this, "请选择一个理由", Toast.LENGTH_SHORT).show();
			}
			else
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("order_id",orderId);
				map.put("reason", reason);
				finalHttp
						.postMap(
								"http://203.0.113.10/jjfw/app/index.php?act=staff&op=cancel",
								map, handler);
			}
			break;

		default:
			break;
		}
	}

}

package com.example.orderitem;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.Activity.BaseActivity;
import com.gartalix.zjbs.emp.R;

public class CollectActivity extends BaseActivity implements View.OnClickListener
{
	private TextView orderId;
	private EditText et_cprice;
	private CheckBox iv_gou;
	private Button btn_yyy;
	private ImageView collectback;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		findView();
		initView();
	}
	@Override
	public void initView()
	{
		collectback.setOnClickListener(this);
		btn_yyy.setOnClickListener(this);
		iv_gou.setOnClickListener(this);
	}
	@Override
	public void findView()
	{
		orderId = (TextView) findViewById(R.id.orderId);
		et_cprice = (EditText) findViewById(R.id.et_cprice);
		iv_gou = (CheckBox) findViewById(R.id.iv_gou1);
		btn_yyy = (Button) findViewById(R.id.btn_yyy);
		collectback = (ImageView) findViewById(R.id.collectback);
	}
	@Override
	public void handleMsg(Message msg)
	{
		
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.collectback:
			finish();
			break;

		case R.id.btn_yyy:
			if(et_cprice.getText()==null||et_cprice.getText().length()==0||
			   et_cprice.getText().toString().equals("0")||et_cprice.getText().toString().equals("00"))
			{
				Toast.makeText(this, "请输入金额", 1000).show();
			}
			else
			{
				Toast.makeText(this, "输入成功", 1000).show();
				finish();
			}
			break;
		default:
			break;
		}
	}
}

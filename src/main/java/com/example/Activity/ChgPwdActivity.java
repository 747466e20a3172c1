/*
 * Lets a logged-in employee change the password using a verification code. Tapping the send button
 * starts a 60-second countdown and posts the member_id to the code endpoint; sendCodeHandler keeps
 * the returned code, and countdownHandler clears it when the countdown ends. Tapping the change
 * button validates the form and posts member_id, the typed code and the new password, and
 * chgPwdHandler closes the screen on success. Requests go through the application's shared
 * com.zhufeng client, held in this class's own finalHttp field, so BaseActivity's post and
 * handleMsg path is not used.
 */
package com.example.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.homejob.TApplication;
import com.example.util.LoadingDialog;
import com.example.util.NetworkUtil;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.util.HashMap;

public class ChgPwdActivity extends BaseActivity implements OnClickListener {

	private ImageView iv_back;
	private EditText et_code;
	private Button btn_send_cord;
	private EditText et_newpwd;
	private EditText et_newpwd2;
	private Button btn_chgpwd;
	private FinalHttp finalHttp;
	String orderName;
	String seeName;
	String meName;
	String undonename;
	String finishname;
	/**
	 * Seconds left in the countdown; 60 means idle, and the first tick shows 59.
	 */
	private int count = 60;
	/**
	 * Set from the "ret" field when the code request reports "success", and reset to empty when
	 * the countdown runs out.
	 */
	private String sentCode = "";

	String macID;
	String alias = null;
	String logs = null;

	private Handler sendCodeHandler = new Handler() {
		public void handleMessage(Message msg) {
			LoadingDialog.newInstance().dismiss();
			if (msg.obj != null) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				String success = result.get("msg") + "";
				String code = result.get("ret") + "";
				if ("success".equals(success)) {
					sentCode = code;
					Toast.makeText(ChgPwdActivity.this, "发送验证码成功", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	};
	
	@SuppressWarnings({ "unchecked", "static-access" })
	private Handler chgPwdHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			LoadingDialog.newInstance().dismiss();
			// A what of 0 carries the parsed response map; any other value is treated as a failed
			// request and gets a generic message.
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				String ret = result.get("ret") + "";
				// The server signals success with ret equal to "1"; otherwise its msg text is
				// shown and the screen stays open.
				if ("1".equals(ret)) {
					Toast.makeText(ChgPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT)
							.show();
					ChgPwdActivity.this.finish();
				} else {
					String message = result.get("msg").toString();
					Toast.makeText(ChgPwdActivity.this, message,Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ChgPwdActivity.this, "密码修改失败，请稍候再试",
						Toast.LENGTH_SHORT).show();
			}
		};
	};
	public Handler countdownHandler = new Handler()
	{
		public void handleMessage(Message msg) {// 处理消息
			// Each tick lowers count and posts itself again one second later. Starting from 60,
			// the ticks show 59秒 down to 1秒, and the tick that reaches 0 restores the button text,
			// enables the button and sets count back to 60.
			count--;
			if (count > 0) {
				btn_send_cord.setText(count + "秒");
				btn_send_cord.setClickable(false);
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				sentCode = "";
				count = 60;
				btn_send_cord.setText("发送验证码");
				btn_send_cord.setEnabled(true);
				btn_send_cord.setClickable(true);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chgpwd);
		findView();
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgback:
			this.finish();
			break;
		case R.id.btn_send_cord:
			sendMsg();
			break;
		case R.id.btn_chgpwd:
			chgPwd();
			break;
		}
	}

	private void chgPwd() {
		String newpwd = et_newpwd.getText().toString();
		String newpwd2 = et_newpwd2.getText().toString();
		String code = et_code.getText().toString();
		// The checks run in this order: new password, confirmation, match, code. Each one focuses
		// the first field that fails, so only one toast appears.
		if (TextUtils.isEmpty(newpwd)) {
			et_newpwd.requestFocus();
			Toast.makeText(this, "请填写新密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(newpwd2)) {
			et_newpwd2.requestFocus();
			Toast.makeText(this, "请填写确认密码", Toast.LENGTH_SHORT).show();
		} else if (!newpwd.equals(newpwd2)) {
			et_newpwd2.requestFocus();
			Toast.makeText(this, "新密码与确认密码不一致", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(code)) {
			et_code.requestFocus();
			Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
			params.put("pkkey", code);
			params.put("newpwd", newpwd2);
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=editPWD2", params, chgPwdHandler);
			LoadingDialog.newInstance().show(this, "正在加载中...");
		}
	}

	private void sendMsg() {
		// With no network nothing happens: no toast, no countdown and no request.
		if (NetworkUtil.isNetworkConnected(this)) {
		LoadingDialog.newInstance().show(this, "正在加载中。。。");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
		// The countdown starts as soon as the request is sent, not when the reply arrives, and the
		// button stays unclickable while it runs.
		countdownHandler.sendEmptyMessage(0);
		finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=editPWD1", params, sendCodeHandler);
		}
	}

	@Override
	public void initView() {
		btn_chgpwd.setOnClickListener(this);
		btn_send_cord.setOnClickListener(this);
		iv_back.setOnClickListener(this);
	}

	@Override
	public void findView() {
		Intent intent = getIntent();
		orderName = intent.getStringExtra("name");
		seeName = intent.getStringExtra("asd");
		meName = intent.getStringExtra("me");
		undonename = intent.getStringExtra("undone");
		finishname = intent.getStringExtra("finish");
		iv_back = (ImageView) findViewById(R.id.msgback);
		finalHttp = TApplication.application.getFinalHttp();
		et_code = (EditText) findViewById(R.id.et_code);
		et_newpwd = (EditText) findViewById(R.id.et_newpwd);
		et_newpwd2 = (EditText) findViewById(R.id.et_newpwd2);
		btn_chgpwd = (Button) findViewById(R.id.btn_chgpwd);
		btn_send_cord = (Button) findViewById(R.id.btn_send_cord);
	}

	@Override
	public void handleMsg(Message msg) {
	}
}

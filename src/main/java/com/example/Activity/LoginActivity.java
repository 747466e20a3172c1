/*
 * Logs an employee in with an account and password, or skips straight to MainActivity when
 * TApplication already holds employee data. login() validates the fields, hashes the password with
 * PhoneUtil.MD5 and posts both. loginHandler then stores the returned employee data through
 * saveEmployee, opens MainActivity and closes this screen. The shared client comes from
 * TApplication and is set only when the form is shown.
 */
package com.example.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.homejob.TApplication;
import com.example.util.LoadingDialog;
import com.example.util.PhoneUtil;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalBitmap;
import com.zhufeng.FinalHttp;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements OnClickListener {

	private EditText et_phonenum;
	private EditText et_code;
	private Button btn_login;

	private FinalHttp finalHttp;
	private FinalBitmap finalBitmap;
	private Handler loginHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@SuppressLint("ShowToast")
		public void handleMessage(android.os.Message msg) {
			LoadingDialog.newInstance().dismiss();
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				Log.d("vivi", msg + "");
				// The login endpoint reports success as upper-case "SUCCESS" in msg, unlike the
				// lowercase value checked in ChgPwdActivity; any other msg is shown to the user as
				// the error.
				if (result.get("msg").equals("SUCCESS")) {
					// 查询到用户名或密码
					HashMap<String, String> user = (HashMap<String, String>) result.get("data");
					// The data map is cast to String values and saved as the employee record,
					// which ChgPwdActivity later reads member_id from.
					TApplication.application.saveEmployee(user);
					Intent intent = new Intent(LoginActivity.this, MainActivity.class);
					startActivity(intent);
					Toast.makeText(LoginActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
					LoginActivity.this.finish();
				} else {
					String message = result.get("msg").toString();
					Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-empty employee map means someone is already logged in, so the layout is never
		// inflated and the view fields stay null.
		if (!TApplication.application.getEmployeeInfo().isEmpty()) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		} else {
			setContentView(R.layout.activity_login);
			findView();
			initView();
			finalHttp = TApplication.application.getFinalHttp();
			finalBitmap = TApplication.application.getFinalBitmap();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		}
	}

	private void login() {
		String account = et_phonenum.getText().toString();
		String password = et_code.getText().toString();
		// The hash is computed before validation, so it runs even for an empty password; only the
		// hash, never the plain text, is sent.
		String md5Password = PhoneUtil.MD5(password);
		if (account == null || account.length() == 0) {
			et_phonenum.requestFocus();
			Toast.makeText(this, "请填写账号", Toast.LENGTH_SHORT).show();
		} else if (password == null || password.length() == 0) {
			et_code.requestFocus();
			Toast.makeText(this, "请填密码",Toast.LENGTH_SHORT).show();
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("member_name", account);
			params.put("member_passwd", md5Password);
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=login", params, loginHandler);
			LoadingDialog.newInstance().show(this, "努力的登录中");
		}
	}

	@Override
	public void initView() {
		btn_login.setOnClickListener(this);
	}

	@Override
	public void findView() {
		et_code = (EditText) findViewById(R.id.et_code);
		// Hides the typed characters in the password field.
		et_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
		et_phonenum = (EditText) findViewById(R.id.et_phonenum);
		btn_login = (Button) findViewById(R.id.btn_login);
	}

	@Override
	public void handleMsg(Message msg) {
	}

}

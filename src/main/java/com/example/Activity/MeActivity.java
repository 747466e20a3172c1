/*
 * Profile edit screen that returns the entered name and phone to its caller. Tapping the back icon
 * opens a confirm dialog; its confirm button finishes with result code 1001 and extras userInfo
 * and userPhone, while its cancel button finishes with no result set.
 */
package com.example.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartalix.zjbs.emp.R;

public class MeActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_uesrback;
	private EditText et_username,et_userphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_index_me);
		// initView is empty and is not called; the listeners are set in findView instead.
		findView();
	}

	@Override
	public void initView() {

	}

	@Override
	public void findView() {
		iv_uesrback = (ImageView) findViewById(R.id.iv_uesrback);
		et_username = (EditText) findViewById(R.id.et_username);
		et_userphone = (EditText) findViewById(R.id.ed_userphone);
		iv_uesrback.setOnClickListener(this);
		et_username.setOnClickListener(this);
		et_userphone.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled; taps on the two fields fall through the switch.
		switch (v.getId()) {
		case R.id.iv_uesrback:
			new AlertDialog.Builder(this)
					.setTitle("您确定保存吗")
					.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
								finish();
						}

					})
					.setNeutralButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Only the name is trimmed; the phone is returned as typed.
							String name = et_username.getText().toString().trim();
							String phone = et_userphone.getText().toString();
							Intent intent = new Intent();
							intent.putExtra("userInfo",name);
							intent.putExtra("userPhone",phone);
							setResult(1001,intent);
							finish();
						}
					}).show();
			break;
		}

	}

	@Override
	public void handleMsg(Message msg) {

	}

}

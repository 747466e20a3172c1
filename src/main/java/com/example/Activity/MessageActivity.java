/*
 * Staff profile screen: on create it asks the server for the logged-in member's staff record and
 * fills a set of text views from the reply. The reply map is checked for ret "1" and non-null
 * data, then data goes through Gson into a UserInfo. An underlined label opens the password change
 * screen, and the back icon finishes the activity.
 */
package com.example.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bean.UserInfo;
import com.example.homejob.TApplication;
import com.example.util.DateUtil;
import com.example.util.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.zhufeng.FinalHttp;

import java.util.HashMap;

public class MessageActivity extends BaseActivity {

	private RelativeLayout rl_allorder;

	private ImageView msgback;

	private FinalHttp finalHttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_index_order);

		// finalHttp has to be taken from the application before post() sends the request.
		finalHttp = TApplication.application.getFinalHttp();
		findView();
		post();
		TextView pre_chgpwd = (TextView) findViewById(R.id.pre_chgpwd);
		// Html.fromHtml makes the label show underlined, marking it as a link.
		pre_chgpwd.setText(Html.fromHtml("<u>密码修改</u>"));
		pre_chgpwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(MessageActivity.this,
						ChgPwdActivity.class));
			}
		});
	}

	private void post() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The server expects the key staff_id, filled with the member_id stored at login.
		params.put("staff_id", TApplication.application.getEmployeeInfo().get("member_id"));
		finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=staffInfo", params, userInfoHandler);
	}

	Handler userInfoHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// A what other than 0 means the request failed and is reported as a server
				// problem; a reply with any other ret, or with no data, shows the failure toast
				// instead.
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				String ret = map.get("ret") + "";
				if ("1".equals(ret) && map.get("data") != null) {
					// 解析返回的数据
					Gson gson = new Gson();
					// data is already a parsed object, so it is written back to JSON and read
					// again as a UserInfo.
					String dataJson = gson.toJson(map.get("data"));
					UserInfo userinfo = gson.fromJson(dataJson,
							new TypeToken<UserInfo>() {
							}.getType());
					TextView pre_member_name = (TextView) findViewById(R.id.pre_member_name);
					pre_member_name.setText(formatStr(userinfo.getMember_name()));
					TextView pre_membe_truename = (TextView) findViewById(R.id.pre_membe_truename);
					pre_membe_truename.setText(formatStr(userinfo.getMember_truename()));
					TextView pre_cardid = (TextView) findViewById(R.id.pre_cardid);
					pre_cardid.setText(formatStr(userinfo.getCardid()));
					TextView pre_member_birthday = (TextView) findViewById(R.id.pre_member_birthday);
					pre_member_birthday.setText(formatStr(userinfo.getMember_birthday()));
					TextView pre_member_mobile = (TextView) findViewById(R.id.pre_member_mobile);
					pre_member_mobile.setText(formatStr(userinfo.getMember_mobile()));
					TextView pre_member_time = (TextView) findViewById(R.id.pre_member_time);
					// Registration and last login times pass through DateUtil.getDateTimeByPHP
					// before display.
					pre_member_time.setText(formatStr(DateUtil.getDateTimeByPHP(userinfo.getMember_time())));
					TextView pre_member_login_time = (TextView) findViewById(R.id.pre_member_login_time);
					pre_member_login_time.setText(formatStr(DateUtil.getDateTimeByPHP(userinfo.getMember_login_time())));
					TextView pre_class_id_name = (TextView) findViewById(R.id.pre_class_id_name);
					pre_class_id_name.setText(formatStr(userinfo.getClass_id_name()));
				} else {
					Toast.makeText(MessageActivity.this, "修改失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(MessageActivity.this, "服务器出了点问题", Toast.LENGTH_LONG).show();
			}
		}

	};

	/**
	 * Every field is routed through StrUtil.nullToStr before setText, so missing values in the
	 * reply are handled in one place.
	 */
	private String formatStr(String str) {
		return StrUtil.nullToStr(str);
	}

	@Override
	public void initView() {


	}

	@Override
	public void findView() {

		rl_allorder = (RelativeLayout) findViewById(R.id.rl_allorder);
		msgback = (ImageView) findViewById(R.id.msgback);

		rl_allorder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		msgback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void handleMsg(Message msg) {

	}
}

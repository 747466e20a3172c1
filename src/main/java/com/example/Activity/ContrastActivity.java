/*
 * Confirmation screen whose single button shows a submitted-order toast and closes the activity.
 */
package com.example.Activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.gartalix.zjbs.emp.R;

public class ContrastActivity extends BaseActivity {
	private Button complete_yes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_view);
		// findView also attaches the button listener, so initView is not needed and is never
		// called here.
		findView();
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void findView() {
		complete_yes=(Button)findViewById(R.id.complete_yes);
		complete_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(ContrastActivity.this, "您已经成功提交了订单，请等待", Toast.LENGTH_SHORT).show();
				ContrastActivity.this.finish();
			}
		});
		
	}

	/**
	 * No requests are posted from this screen, so there are no messages to handle.
	 */
	@Override
	public void handleMsg(Message msg) {
		
		
	}

}

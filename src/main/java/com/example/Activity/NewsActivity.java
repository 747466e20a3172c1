/*
 * Shows a web page in a ProgressWebView; the address comes from the url extra, which the home
 * carousel sets from a tapped advert's link, and the back icon closes the screen.
 */
package com.example.Activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.example.view.ProgressWebView;
import com.gartalix.zjbs.emp.R;

public class NewsActivity extends BaseActivity {
	private ImageView iv_nback;
	private ProgressWebView web_nnn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		findView();
		initView();
	}

	@Override
	public void handleMsg(Message msg) {
	}

	@Override
	public void initView() {
		// iv_nback and web_nnn come from findView, so onCreate calls it before this method.
		iv_nback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// JavaScript and zoom are turned on and text is drawn smaller before the page loads.
		web_nnn.getSettings().setJavaScriptEnabled(true);
		web_nnn.getSettings().setSupportZoom(true);
		web_nnn.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		String url = getIntent().getStringExtra("url");
		web_nnn.loadUrl(url);
	}

	@Override
	public void findView() {
		iv_nback = (ImageView) findViewById(R.id.iv_nback);
		web_nnn = (ProgressWebView) findViewById(R.id.web_nnn);

	}

}

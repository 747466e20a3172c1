/*
 * Shows a three-tab screen of order lists, where every tab runs its own activity inside the
 * TabHost of this TabActivity. onCreate hides the title bar, loads activity_main and calls
 * findView. findView wires the back and phone buttons, adds the tabs in a fixed order and installs
 * a listener that paints the selected tab's indicator green and the others white. The background
 * code addresses tabs by index 0 to 2, so it depends on the order of the setTabView calls.
 */
package com.example.Activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.example.orderitem.AffirmOrderActivity;
import com.example.orderitem.FinishOrderActivity;
import com.example.orderitem.ReceiverOrderActivity;
import com.example.util.IntentUtil;
import com.gartalix.zjbs.emp.R;

public class OrderActivity extends TabActivity implements View.OnClickListener{
	private TabHost host;
	private TabWidget tabWidget;
	private ImageView iv_phone,orderback;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		findView();
	}
	public void findView(){
		// getTabHost finds the TabHost that activity_main must contain for a TabActivity.
		host = getTabHost();
		tabWidget = host.getTabWidget();
		iv_phone=(ImageView) findViewById(R.id.iv_phone);
		iv_phone.setOnClickListener(this);
		orderback=(ImageView) findViewById(R.id.orderback);
		orderback.setOnClickListener(this);
		//添加表头标题和内容
		setTabView("接单", AffirmOrderActivity.class);
		setTabView("未完成", ReceiverOrderActivity.class);
		setTabView("已完成", FinishOrderActivity.class);
		// Tab 0 is current right after the tabs are added, so its indicator starts green; this
		// must run after the three setTabView calls, because getChildAt returns null for an index
		// that has no child yet.
		tabWidget.getChildAt(0).setBackgroundResource(R.drawable.ic_backgreen);
		tabWidget.getChildAt(1).setBackgroundResource(R.drawable.back_color_white);
		tabWidget.getChildAt(2).setBackgroundResource(R.drawable.back_color_white);
		host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

					@Override
					public void onTabChanged(String tabId) {
						// Every branch sets all three indicators, so switching from any tab leaves
						// exactly one green.
						if(host.getCurrentTab()==0){
							tabWidget.getChildAt(0).setBackgroundResource(R.drawable.ic_backgreen);
							tabWidget.getChildAt(1).setBackgroundResource(R.drawable.back_color_white);
							tabWidget.getChildAt(2).setBackgroundResource(R.drawable.back_color_white);
						}else if(host.getCurrentTab()==1){
							tabWidget.getChildAt(1).setBackgroundResource(R.drawable.ic_backgreen);
							tabWidget.getChildAt(0).setBackgroundResource(R.drawable.back_color_white);
							tabWidget.getChildAt(2).setBackgroundResource(R.drawable.back_color_white);
						}else if(host.getCurrentTab()==2){
							tabWidget.getChildAt(2).setBackgroundResource(R.drawable.ic_backgreen);
							tabWidget.getChildAt(1).setBackgroundResource(R.drawable.back_color_white);
							tabWidget.getChildAt(0).setBackgroundResource(R.drawable.back_color_white);
						}
					}
				});
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.orderback:
			finish();
			break;
		case R.id.iv_phone:
			IntentUtil.callServicePhone("拨打公司客服电话", OrderActivity.this);
			break;
		}
	}
	//添加tab键视图的方法
	private void setTabView(String name, Class<?> cls) {
		View v = LayoutInflater.from(this).inflate(R.layout.tab, null);
		TextView tv_title = (TextView) v.findViewById(R.id.tv_tab_title);
		tv_title.setText(name);
		// The tab name doubles as the tab tag, and the tab's content is a separate activity
		// started from this Intent.
		TabHost.TabSpec spec = host.newTabSpec(name).setIndicator(v).setContent(
				new Intent(this, cls));
		host.addTab(spec);
	}
}

/*
 * Plain screen that shows activity_index_common and the index_common options menu. It extends
 * Activity directly, so BaseActivity's title hiding, screen-size capture and JPush calls do not
 * apply.
 */
package com.example.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.gartalix.zjbs.emp.R;

public class IndexCommonActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_common);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.index_common, menu);
		return true;
	}

}

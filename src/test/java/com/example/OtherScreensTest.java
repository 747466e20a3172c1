/*
 * Drives four smaller screens through Robolectric and checks only what a user would see: the
 * latest toast, whether the activity is finishing, the result it hands back, and the options menu.
 * Each test builds a fresh activity with setup(), which runs it through create, start and resume,
 * so no screen state passes between tests. The askToSave helper checks the confirm dialog's title
 * before returning it, so every button press below acts on the right dialog.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.example.Activity.ContrastActivity;
import com.example.Activity.IndexCommonActivity;
import com.example.Activity.MeActivity;
import com.example.orderitem.CollectActivity;
import com.gartalix.zjbs.emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void collectNeedsAnAmount() {
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		EditText price = collect.findViewById(R.id.et_cprice);
		// Blank, a single zero and a double zero must each be refused with the same toast while
		// the screen stays open.
		for (String refused : new String[] { "", "0", "00" }) {
			price.setText(refused);
			collect.findViewById(R.id.btn_yyy).performClick();
			assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
			assertFalse(collect.isFinishing());
		}
		price.setText("50");
		collect.findViewById(R.id.btn_yyy).performClick();
		assertEquals("输入成功", ShadowToast.getTextOfLatestToast());
		assertTrue(collect.isFinishing());
		// A second instance is needed because the first one is already finishing after the
		// accepted amount.
		CollectActivity back = Robolectric.buildActivity(CollectActivity.class).setup().get();
		back.findViewById(R.id.collectback).performClick();
		assertTrue(back.isFinishing());
	}

	@Test
	public void contrastConfirmsAndCloses() {
		ContrastActivity contrast = Robolectric.buildActivity(ContrastActivity.class).setup().get();
		contrast.findViewById(R.id.complete_yes).performClick();
		assertEquals("您已经成功提交了订单，请等待", ShadowToast.getTextOfLatestToast());
		assertTrue(contrast.isFinishing());
	}

	private static AlertDialog askToSave(MeActivity me) {
		me.findViewById(R.id.iv_uesrback).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定保存吗", shadowOf(ask).getTitle().toString());
		return ask;
	}

	@Test
	public void meReturnsTheNameOnSaveOnly() {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		((EditText) me.findViewById(R.id.et_username)).setText(" 王五 ");
		((EditText) me.findViewById(R.id.ed_userphone)).setText("13900001111");
		// The neutral button is the one that saves here; dialog button clicks reach their listener
		// through a posted message, so the main looper must be idled before the listener has run.
		askToSave(me).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(me.isFinishing());
		assertEquals(1001, shadowOf(me).getResultCode());
		// The name was typed with spaces around it, so the expected extra shows it is trimmed
		// before being returned.
		assertEquals("王五", shadowOf(me).getResultIntent().getStringExtra("userInfo"));
		assertEquals("13900001111", shadowOf(me).getResultIntent().getStringExtra("userPhone"));

		MeActivity cancelled = Robolectric.buildActivity(MeActivity.class).setup().get();
		askToSave(cancelled).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cancelled.isFinishing());
		// The positive button closes the screen without setting a result, leaving the default code
		// 0.
		assertEquals(0, shadowOf(cancelled).getResultCode());
	}

	@Test
	public void indexCommonShowsItsMenu() {
		IndexCommonActivity common = Robolectric.buildActivity(IndexCommonActivity.class).setup().get();
		assertTrue(common.findViewById(android.R.id.content).isShown());
		RoboMenu menu = new RoboMenu(common);
		assertTrue(common.onCreateOptionsMenu(menu));
		assertEquals("设置", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}

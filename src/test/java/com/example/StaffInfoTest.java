/*
 * Checks the staff screens against the test server: the staff details, the failure toast for an
 * unknown staff id, a password change confirmed with a texted code, and reshowing the loading
 * dialog. The password test ends by logging in afresh, so it proves the server kept the new
 * password. Tests wait on toasts or screen text because server answers arrive later.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.Activity.ChgPwdActivity;
import com.example.Activity.LoginActivity;
import com.example.Activity.MessageActivity;
import com.example.homejob.TApplication;
import com.example.util.LoadingDialog;
import com.gartalix.zjbs.emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StaffInfoTest extends AppTestSupport {

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void staffInfoIsShown() {
		loginAs("1");
		MessageActivity info = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// The details load after setup; a filled-in member name marks that they have arrived.
		waitFor(() -> text(info, R.id.pre_member_name).length() > 0);
		assertEquals("zhangsan", text(info, R.id.pre_member_name));
		assertEquals("张三", text(info, R.id.pre_membe_truename));
		assertEquals("13800000001", text(info, R.id.pre_member_mobile));
		assertEquals("2020-01-01 08:00:00", text(info, R.id.pre_member_time));
		assertEquals("保洁", text(info, R.id.pre_class_id_name));
		info.findViewById(R.id.pre_chgpwd).performClick();
		assertEquals(ChgPwdActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		info.findViewById(R.id.msgback).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void unknownStaffGetsTheToast() {
		loginAs("99");
		Robolectric.buildActivity(MessageActivity.class).setup();
		// Staff 99 has no details, and the screen answers with the failure toast.
		waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void passwordIsChangedWithTheTextedCode() {
		loginAs("1");
		ChgPwdActivity chg = Robolectric.buildActivity(ChgPwdActivity.class).setup().get();
		Button send = chg.findViewById(R.id.btn_send_cord);
		send.performClick();
		waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
		// The send button becomes a countdown; one second of main-looper time takes it from 59 to
		// 58.
		assertEquals("59秒", send.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("58秒", send.getText().toString());
		String code = server.textedCode("1");

		// Each case leaves the next field empty, so the refusals come in the order the screen
		// checks them: new password, confirmation, match, then code.
		String[][] refused = { { "", "", "", "请填写新密码" }, { "abc123", "", "", "请填写确认密码" },
				{ "abc123", "abc124", "", "新密码与确认密码不一致" }, { "abc123", "abc123", "", "请填写验证码" } };
		for (String[] c : refused) {
			fill(chg, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// The wrong code is picked so it can never equal the real one, whatever the server texted.
		fill(chg, "abc123", "abc123", "000000".equals(code) ? "111111" : "000000");
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		fill(chg, "abc123", "abc123", code);
		waitFor(chg::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		// The stored employee is cleared before logging in again; the old password must now fail
		// and the new one pass.
		TApplication.application.clearEmployeeInfo();
		assertEquals("密码错误", logIn("123456"));
		assertEquals("登录成功", logIn("abc123"));
	}

	@Test
	public void loadingShownAgainRightAfterClosing() {
		ChgPwdActivity chg = Robolectric.buildActivity(ChgPwdActivity.class).setup().get();
		LoadingDialog loading = LoadingDialog.newInstance();
		loading.show(chg, "正在加载中...");
		// The dialog is read only after 600 ms of looper time has passed, so any delayed showing
		// has already run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		Dialog first = ShadowDialog.getLatestDialog();
		loading.dismiss();
		loading.show(chg, "正在加载中。。。");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// Dismissing and showing again at once must leave the first dialog closed and a new one
		// showing.
		assertFalse(first.isShowing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	private static void fill(ChgPwdActivity chg, String pwd, String pwd2, String code) {
		((EditText) chg.findViewById(R.id.et_newpwd)).setText(pwd);
		((EditText) chg.findViewById(R.id.et_newpwd2)).setText(pwd2);
		((EditText) chg.findViewById(R.id.et_code)).setText(code);
		// Old toasts are cleared so the caller reads only the toast from this click.
		ShadowToast.reset();
		chg.findViewById(R.id.btn_chgpwd).performClick();
	}

	private static String logIn(String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_phonenum)).setText("zhangsan");
		((EditText) login.findViewById(R.id.et_code)).setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.btn_login).performClick();
		// Any toast marks the answer, success or failure, and its text is returned.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}
}

/*
 * Drives LoginActivity through its form. Blank fields give a toast and start nothing, and a wrong
 * password shows the server's message and saves nothing. An unreachable server gives a failure
 * toast. The right password saves member id 1 and opens MainActivity, and a saved login skips the
 * form entirely.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.Activity.LoginActivity;
import com.example.Activity.MainActivity;
import com.example.homejob.TApplication;
import com.gartalix.zjbs.emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

	private LoginActivity login;

	private void submit(String account, String password) {
		// Each call builds a fresh activity, so two submissions in one test share no form state,
		// and login always holds the most recent one.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_phonenum)).setText(account);
		((EditText) login.findViewById(R.id.et_code)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void emptyAccountOrPasswordIsRefused() {
		// Confirms that no saved login is left over before the refusals are checked.
		assertTrue(TApplication.application.getEmployeeInfo().isEmpty());
		submit("", "123456");
		assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
		submit("zhangsan", "");
		assertEquals("请填密码", ShadowToast.getTextOfLatestToast());
		// Only the last activity is checked, and neither refusal should have started another
		// screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		submit("zhangsan", "000000");
		// The reply comes back from a background request, so the toast appears only after the
		// looper has been pumped.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(TApplication.application.getEmployeeInfo().isEmpty());
		assertTrue(!login.isFinishing());
	}

	@Test
	public void unreachableServerFailsTheLogin() throws Exception {
		// With the server stopped, the login request cannot connect.
		server.stop();
		submit("zhangsan", "123456");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// A new server is started so that the @After stop still finds one running.
		server = com.example.server.CompanyServer.start();
	}

	@Test
	public void rightPasswordSavesTheLoginAndOpensTheMainScreen() {
		submit("zhangsan", "123456");
		// Finishing marks the end of the login flow, so the test waits for it before checking the
		// saved id.
		waitFor(login::isFinishing);
		assertEquals("1", TApplication.application.getEmployeeInfo().get("member_id"));
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedLoginGoesStraightToTheMainScreen() {
		// Because the login is seeded before the activity is built, setup alone forwards to the
		// main screen.
		loginAs("1");
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(login.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}

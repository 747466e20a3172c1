/*
 * Exercises MainActivity with member 1 logged in. It covers the work and leave buttons and their
 * images, the order badge and notification, the rotating ads and the news screen they open,
 * logging out, the order timer thread's lifetime, and the double back press that exits.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.Activity.MainActivity;
import com.example.Activity.MessageActivity;
import com.example.Activity.NewsActivity;
import com.example.Activity.OrderActivity;
import com.example.homejob.TApplication;
import com.example.util.ChangePageManager;
import com.example.view.ProgressWebView;
import com.example.view.ViewFlow;
import com.gartalix.zjbs.emp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

	private MainActivity main;
	private ImageView work, leave;

	@Before
	public void openMainScreen() {
		loginAs("1");
		// Both fields are static, so they are reset to keep an earlier test's values out.
		MainActivity.badgeCountTemp = 0;
		ChangePageManager.myRunnable = null;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		work = main.findViewById(R.id.iv_work);
		leave = main.findViewById(R.id.iv_leave);
	}

	/**
	 * Builds a new MainActivity, as a relaunch would, so the images show what the app loads when
	 * it starts fresh.
	 */
	private void reopen() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		work = main.findViewById(R.id.iv_work);
		leave = main.findViewById(R.id.iv_leave);
	}

	@Test
	public void workStatusIsShownAndToggled() {
		// Waiting for the leave image shows that the initial status has loaded before the work
		// image is checked.
		waitFor(() -> imageOf(leave) == R.drawable.ic_leaveing);
		assertEquals(R.drawable.ic_worked, imageOf(work));
		work.performClick();
		// The toast confirms the change, and the screen is then rebuilt to show that the new
		// status was kept.
		waitFor(() -> "你现在的状态是上班".equals(ShadowToast.getTextOfLatestToast()));
		reopen();
		waitFor(() -> imageOf(work) == R.drawable.ic_working);
		assertEquals(R.drawable.lv_leave, imageOf(leave));
		leave.performClick();
		waitFor(() -> "你现在的状态是下班".equals(ShadowToast.getTextOfLatestToast()));
		reopen();
		// After the second toggle a fresh screen shows the starting state again, so the server is
		// left as the test found it.
		waitFor(() -> imageOf(leave) == R.drawable.ic_leaveing);
	}

	@Test
	public void newOrdersShowTheBadgeAndNotify() {
		View myorder = main.findViewById(R.id.myorder);
		// The badge is the second child of the order button's parent layout.
		TextView badge = (TextView) ((android.view.ViewGroup) myorder.getParent()).getChildAt(1);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// Two new orders are expected, shown both as the badge text and as a single notification.
		assertEquals("2", badge.getText().toString());
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		assertEquals("订单提示", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
		// Both defaults are expected together, so a notification with only sound or only vibration
		// fails this check.
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, shadowOf(nm).getAllNotifications().get(0).defaults);
		myorder.performClick();
		assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.mymessage).performClick();
		assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adsTurnAndATappedAdOpensItsLink() {
		ViewFlow flow = main.findViewById(R.id.viewflow);
		// Two ads are expected once the reply has filled the adapter.
		waitFor(() -> flow.getAdapter().getCount() == 2);
		// The first two seconds of looper time still show ad 0, and the next two show ad 1, so the
		// flip falls between two and four seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, flow.getDisplayedChild());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, flow.getDisplayedChild());
		ImageView img = flow.getCurrentView().findViewById(R.id.img);
		// The wait ends once the image holds something other than the load_icon placeholder,
		// meaning the picture has arrived.
		waitFor(() -> img.getDrawable() != null && shadowOf(img.getDrawable()).getCreatedFromResId() != R.drawable.load_icon);
		img.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("url").endsWith("/news/2.html"));
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
		ProgressWebView web = news.findViewById(R.id.web_nnn);
		// The news screen loads the passed url into its web view.
		assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
		news.findViewById(R.id.iv_nback).performClick();
		// The back button closes the news screen.
		assertTrue(news.isFinishing());
	}

	@Test
	public void logOutClearsTheLoginAndExits() {
		// The click starts the logout. waitFor(() -> false) keeps pumping the looper until the
		// exit call throws, and exitsDuring turns that SecurityException into true. Without an
		// exit, waitFor fails after ten seconds.
		assertTrue(exitsDuring(() -> {
			main.findViewById(R.id.btn_outlogin).performClick();
			waitFor(() -> false);
		}));
		assertTrue(TApplication.application.getEmployeeInfo().isEmpty());
		assertTrue(main.isFinishing());
		// Logs back in and builds the screen again to check that it still starts after a logout.
		loginAs("1");
		reopen();
	}

	@Test
	public void theOrderTimerEndsWithTheScreen() throws Exception {
		// Threads that exist before setup are recorded so the new timer thread can be told apart
		// from them.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		// java.util.Timer names its threads Timer-N by default, which is how the order timer's
		// thread is found.
		Thread timer = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
		// A full teardown must cancel the timer, and join waits up to five seconds for its thread
		// to end.
		screen.pause().stop().destroy();
		timer.join(5000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press only shows the warning toast and does not exit.
		assertFalse(exitsDuring(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
		assertEquals("退出就不能工作了噢，如果要退出请再按一次", ShadowToast.getTextOfLatestToast());
		// Waiting past two seconds makes the next press count as a first press again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertFalse(exitsDuring(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
		// A second press straight after does exit and finish the screen.
		assertTrue(exitsDuring(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
		assertTrue(main.isFinishing());
		// Lets the pending two-second window run out before the test ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
	}
}

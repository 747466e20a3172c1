/*
 * Base class for the Robolectric tests. Each test gets a freshly started CompanyServer and an
 * empty TApplication.activitys list, and the server is stopped afterwards. Subclasses seed a login
 * with loginAs, then pump the main looper with waitFor or settle while background replies arrive.
 * They catch System.exit with exitsDuring and read drawable resource ids with imageOf.
 */
package com.example;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.example.homejob.TApplication;
import com.example.server.CompanyServer;

import org.junit.After;
import org.junit.Before;

import java.security.Permission;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in for each test and offers the waits the app's background requests need. */
public abstract class AppTestSupport {
	protected CompanyServer server;

	@Before
	public void startServer() throws Exception {
		server = CompanyServer.start();
		// The list is static, so it is reset before each test to keep out activities left by
		// earlier tests.
		TApplication.activitys = new LinkedList<>();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Saves the login of a seeded staff member, as a successful login does. */
	protected static void loginAs(String memberId) {
		HashMap<String, String> user = new HashMap<>();
		user.put("member_id", memberId);
		TApplication.application.saveEmployee(user);
	}

	/** Runs the main looper until the condition holds, letting the replies of background requests in. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs queued main-thread work, such as callbacks posted by background
			// requests, before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// After ten seconds fail throws, so the loop never runs past the deadline.
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				// The short sleep gives background threads time to progress between looper passes.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the main looper for half a second, letting in replies that change nothing to wait for. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 500;
		// The condition depends only on time, so this pumps the looper for half a second and the
		// ten-second limit never triggers.
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Runs the action with System.exit refused; true when the app asked to exit. */
	protected static boolean exitsDuring(Runnable action) {
		// checkPermission is left empty so that every other permission is granted, including the
		// later reset of the manager to null.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			// The manager is removed in finally, so exits behave normally after this call whether
			// or not the action threw.
			System.setSecurityManager(null);
		}
	}

	/** The resource id an image view's drawable, or its background, was created from. */
	protected static int imageOf(ImageView view) {
		// Falls back to the background when the view has no drawable.
		return shadowOf(view.getDrawable() != null ? view.getDrawable() : view.getBackground()).getCreatedFromResId();
	}
}

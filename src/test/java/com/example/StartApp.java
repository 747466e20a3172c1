/*
 * Runs the app as a launcher would and prints what each screen shows. The launcher activity is
 * found from the manifest through the package manager, the login is filled from system properties,
 * and the resulting toast is printed. If login started another activity, that one is built from
 * the started intent and printed too.
 */
package com.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartalix.zjbs.emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric, the host, builds the application from the manifest, launches its launcher
 * activity against the server stand-in and prints each screen; then it logs in with the seeded
 * account (-Daccount, -Dpassword; zhangsan / 123456 by default). Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity answering the launcher intent in this package is taken; if none
		// answers, get(0) throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity login = Robolectric.buildActivity(cls, launcher).setup().get();
		print(login);
		((EditText) login.findViewById(R.id.et_phonenum)).setText(System.getProperty("account", "zhangsan"));
		((EditText) login.findViewById(R.id.et_code)).setText(System.getProperty("password", "123456"));
		login.findViewById(R.id.btn_login).performClick();
		// Login either finishes the screen or shows a toast; waiting for either covers both
		// success and failure.
		waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(login).getNextStartedActivity();
		if (next != null) {
			Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			// The next screen loads its data later, so about one second of wall time passes before
			// printing.
			long settled = System.currentTimeMillis() + 1000;
			waitFor(() -> System.currentTimeMillis() > settled);
			print(main);
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		System.out.println(screenText(activity.getWindow().getDecorView()));
	}

	/** The texts a person sees on the view tree: each TextView's text, or an empty EditText's hint. */
	private static String screenText(View view) {
		StringBuilder sb = new StringBuilder();
		// A view that is not visible hides its whole subtree, so its children are not visited.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			// An empty EditText shows its hint instead: an empty field hinted with an account
			// prompt prints as that prompt in brackets.
			CharSequence text = tv.getText().length() == 0 && tv instanceof EditText ? tv.getHint() : tv.getText();
			if (text != null && text.length() > 0) {
				sb.append('[').append(text).append("] ");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				sb.append(screenText(group.getChildAt(i)));
			}
		}
		return sb.toString();
	}
}

/*
 * Checks that an uncaught exception, handed to the default handler present after LoginActivity is
 * set up, starts CrashActivity with a report. It then checks that CrashActivity shows that same
 * report. A security manager catches the handler's exit, and the previous handler is put back
 * afterwards, so later tests run as before.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.crashreport.CrashActivity;
import com.zensatra_student.LoginActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("removal")
public class CrashReportTest {

	/** Lets everything but the handler's System.exit, which would end the test run. */
	private static final SecurityManager NO_EXIT = new SecurityManager() {
		// Allowing every other permission keeps the rest of the test running under this manager.
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The status travels in the message so the test can check that it was 0.
			throw new SecurityException("exit " + status);
		}
	};

	@Test
	public void anUncaughtExceptionOpensCrashActivityWithTheReportWithoutPhoneStatePermission() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		System.setSecurityManager(NO_EXIT);
		try {
			Thread.getDefaultUncaughtExceptionHandler()
					.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} catch (SecurityException exited) {
			// Runs only if the handler exits; status 0 gives "exit 0".
			assertEquals("exit 0", exited.getMessage());
		} finally {
			System.setSecurityManager(null);
			// Restores the handler saved before setup, undoing the one the activity put in place.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
		String report = intent.getStringExtra("stacktrace");
		assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
		assertTrue(report, report.contains("Environment Details :\n=====================\nMDPI   Version  : 1.2\n"));
		assertTrue(report, report.contains("Phone Model : "));

		CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
		ViewGroup content = crash.findViewById(android.R.id.content);
		// The content's first child is the ScrollView, and its first child is the TextView, as
		// CrashActivity builds them.
		TextView shown = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
		assertEquals(report, shown.getText().toString());
	}
}

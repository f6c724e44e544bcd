package com.zensatra_student;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in Robolectric against the campus server stand-in (stubs/), which each test class
 * starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	public static final String AISHA = "900101-14-5678", DANIEL = "A1234567";

	@ClassRule
	public static final ExternalResource SERVER = new ExternalResource() {
		Process server;

		@Override
		protected void before() throws Exception {
			server = new ProcessBuilder("python3", "stubs/campus_server.py")
					.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			assertTrue("campus server did not start", "READY".equals(line));
		}

		@Override
		protected void after() {
			server.destroy();
			try {
				server.waitFor();
			} catch (InterruptedException ignored) {
			}
		}
	};

	/** A request still under way must not deliver into the next test. */
	@After
	public void cancelRequests() {
		AppController.getInstance().getRequestQueue().cancelAll(request -> true);
	}

	/** Runs the main looper, where Volley delivers, until done holds or 10 s pass. */
	public static void idleUntil(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Fills in the login screen and presses Login. */
	public static LoginActivity submitLogin(String icPassportId, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.icpassport)).setText(icPassportId);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	/** Logs in and opens the main menu that login starts, once its dashboard has loaded. */
	public static MainmenuActivity logIn(String icPassportId, String password) {
		LoginActivity login = submitLogin(icPassportId, password);
		idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		MainmenuActivity menu = Robolectric.buildActivity(MainmenuActivity.class, next).setup().get();
		idleUntil(() -> menu.getSharedPreferences("Parent", 0).contains("Parent"));
		return menu;
	}

	/** Taps a dashboard entry and gives the screen it opens. */
	public static Fragment open(MainmenuActivity menu, int position) {
		ListView list = menu.findViewById(R.id.dashbordlist);
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}
}

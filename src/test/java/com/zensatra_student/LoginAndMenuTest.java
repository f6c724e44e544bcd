/*
 * Tests login and main menu navigation against the campus server that AppTest starts. The tests
 * check the dashboard's entries and title, the My Profile screen and the Up button back to the
 * dashboard. They also cover the drawer's About and Terms screens and how dashboard clicks behave
 * while the drawer is open. The last test covers the three ways login is refused: empty fields, a
 * wrong password and no network.
 */
package com.zensatra_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrodor.AboutUsFragment;
import com.zalrodor.DashboardFragment;
import com.zalrodor.StudentFragment;
import com.zalrodor.TermsAndConditionsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class LoginAndMenuTest extends AppTest {

	/**
	 * getLatestAlertDialog is null until some dialog has been shown, so waiting callers check for
	 * null before calling this.
	 */
	private static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void loginOpensTheDashboardTitledWithTheStudentsName() {
		MainmenuActivity menu = logIn(AISHA, "secret1");
		assertEquals("Aisha Rahman", menu.getTitle().toString());
		ListView dashboard = menu.findViewById(R.id.dashbordlist);
		// Eight entries; position 7 is Attendance Scanning, which AttendanceTest opens by index.
		assertEquals(8, dashboard.getAdapter().getCount());
		assertEquals("Attendance Scanning", dashboard.getAdapter().getItem(7));
		// logIn has already waited for the "Parent" preference; the stored text includes the
		// student's name.
		assertTrue(menu.getSharedPreferences("Parent", 0).getString("Parent", "").contains("Aisha Rahman"));
	}

	@Test
	public void myProfileShowsTheStudentAndUpReturnsToTheDashboard() {
		MainmenuActivity menu = logIn(AISHA, "secret1");
		Fragment profile = open(menu, 0);
		assertTrue(profile instanceof StudentFragment);
		assertEquals("My Profile", menu.getTitle().toString());
		View v = profile.getView();
		// Each profile field is shown with its label prefixed in the same TextView.
		assertEquals("Faculty: Faculty of Engineering", ((TextView) v.findViewById(R.id.faculty)).getText().toString());
		assertEquals("Address(Permanent): 12 Jalan Mawar, Kuala Lumpur",
				((TextView) v.findViewById(R.id.address)).getText().toString());
		assertEquals("Gender : Female", ((TextView) v.findViewById(R.id.gender)).getText().toString());

		// A home menu item stands for the Up button; idling runs the fragment change it makes.
		menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);
		assertEquals("Aisha Rahman", menu.getTitle().toString());
		// mDrawerToggle is static on MainmenuActivity; once the dashboard is back, the drawer
		// indicator is enabled again.
		assertTrue(MainmenuActivity.mDrawerToggle.isDrawerIndicatorEnabled());
	}

	@Test
	public void drawerOpensAboutUsAndTermsAndBlocksDashboardClicks() {
		MainmenuActivity menu = logIn(AISHA, "secret1");
		ListView drawer = menu.findViewById(R.id.left_drawer);
		// Drawer positions 1 and 2 open About and Terms and set the title.
		drawer.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutUsFragment);
		assertEquals("About", menu.getTitle().toString());

		drawer.performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment terms = menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		assertTrue(terms instanceof TermsAndConditionsFragment);
		ShadowWebView web = shadowOf((android.webkit.WebView) terms.getView().findViewById(R.id.webView));
		// ShadowWebView records the URL passed to the WebView, so no page is fetched.
		assertEquals("https://portal.campus.example/app/terms.php", web.getLastLoadedUrl());

		// Back returns to the dashboard before the drawer checks below.
		menu.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// While the toggle reports the drawer open, a dashboard click is ignored and the dashboard
		// stays; after it closes, position 0 replaces it with My Profile.
		MainmenuActivity.mDrawerToggle.onDrawerOpened(drawer);
		assertTrue(open(menu, 0) instanceof DashboardFragment);
		MainmenuActivity.mDrawerToggle.onDrawerClosed(drawer);
		assertFalse(open(menu, 0) instanceof DashboardFragment);
	}

	@Test
	public void loginRefusesEmptyFieldsAWrongPasswordAndNoNetwork() {
		// An empty field is refused at once, with no request, so no idling is needed.
		LoginActivity login = submitLogin(AISHA, "");
		assertEquals("Please enter IC/Passport number and password", alertMessage());

		login = submitLogin(AISHA, "wrong");
		// A wrong password needs the server's reply, so the test waits for an alert starting with
		// "Invalid" and then checks that no activity was started.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& alertMessage().startsWith("Invalid"));
		assertNull(shadowOf(login).getNextStartedActivity());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app refuses before sending anything, so the alert is already
		// there.
		shadowOf(cm).setActiveNetworkInfo(null);
		submitLogin(AISHA, "secret1");
		assertEquals("Please connect to working Internet connection", alertMessage());
	}
}

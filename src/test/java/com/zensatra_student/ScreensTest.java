/*
 * Opens each remaining dashboard screen: position 1 for entry and exit, 2 for exam results, 3 for
 * fees, 4 for holidays, 5 for messages and 6 for contacts. Each test logs in as AISHA, or as
 * DANIEL for an empty log, and checks what the server's replies fill in. list waits until a
 * ListView has an adapter with exactly the expected row count, since rows arrive only when Volley
 * delivers on the main looper. row reads an adapter item's text.
 */
package com.zensatra_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalrodor.ContactFragment;
import com.zalrodor.WebViewActivity;
import com.zensatra_student.utils.TabPageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

	private static ListView list(View screen, int id, int rows) {
		ListView list = screen.findViewById(id);
		// The count must match exactly, so a list with more rows than expected times out.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static String row(ListView list, int position) {
		return list.getAdapter().getItem(position).toString();
	}

	@Test
	public void campusEntryAndExitListsTheStudentsLog() {
		View screen = open(logIn(AISHA, "secret1"), 1).getView();
		ListView log = list(screen, R.id.inoutlist, 3);
		// Passing a null convertView makes the adapter inflate a fresh row whose text views can be
		// read.
		View first = log.getAdapter().getView(0, null, log);
		assertEquals("2027-03-01 08:05:00", ((TextView) first.findViewById(R.id.datetime)).getText().toString());
		assertEquals("Checked in at main gate", ((TextView) first.findViewById(R.id.entrytext)).getText().toString());
	}

	@Test
	public void anEmptyReplyShowsNoRecordsFound() {
		// DANIEL's log reply is empty, so the screen shows a toast instead of rows.
		open(logIn(DANIEL, "secret2"), 1);
		idleUntil(() -> "No Records Found".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void examResultListsTheChosenSemester() {
		View screen = open(logIn(AISHA, "secret1"), 2).getView();
		ListView results = list(screen, R.id.resultlist, 2);
		assertEquals("Programming Fundamentals : A", row(results, 0));
		Spinner semesters = screen.findViewById(R.id.semester);
		assertEquals(2, semesters.getAdapter().getCount());
		// Choosing the second semester sends a new request, so the test waits for the first row to
		// change.
		semesters.setSelection(1);
		idleUntil(() -> row(results, 0).equals("Data Structures : A-"));
	}

	@Test
	public void feesShowTodaysSummaryAboveTheStatement() {
		View screen = open(logIn(AISHA, "secret1"), 3).getView();
		ListView statement = list(screen, R.id.financelist, 3);
		assertTrue(row(statement, 0).contains("Credit : RM 1500.00"));
		TextView credit = screen.findViewById(R.id.credit);
		// The summary comes from its own reply, so it is awaited apart from the statement rows.
		idleUntil(() -> credit.getText().toString().contains("RM(1000.00)"));
	}

	@Test
	public void holidayPdfOpensInTheViewerWhoseHeaderCloses() {
		MainmenuActivity menu = logIn(AISHA, "secret1");
		View screen = open(menu, 4).getView();
		// A holiday row puts the name and the date range on separate lines.
		assertTrue(row(list(screen, R.id.itemlist, 3), 0).startsWith("Chinese New Year\n2027-02-06 - 2027-02-07"));
		ListView pdfs = list(screen, R.id.pdflist, 2);
		// The PDF click starts the viewer with the extras pdf_title and pdf_Path, spelled with
		// that exact casing.
		pdfs.performItemClick(null, 1, 1);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(row(pdfs, 1), intent.getStringExtra("pdf_title"));
		assertTrue(intent.getStringExtra("pdf_Path").endsWith(".pdf"));

		// Builds the viewer from that same intent to check it shows the title, and that tapping
		// the header finishes it.
		WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals(row(pdfs, 1), ((TextView) viewer.findViewById(R.id.titletxt)).getText().toString());
		viewer.findViewById(R.id.rrheader).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void messagesListTheNotificationsAndAnnouncements() {
		View screen = open(logIn(AISHA, "secret1"), 5).getView();
		ListView notices = list(screen, R.id.itemlist, 4);
		assertTrue(row(notices, 3).contains("\n"));
		// Called only for its wait: the messages screen also lists two PDFs.
		list(screen, R.id.pdflist, 2);
	}

	@Test
	public void contactTabsListEachDepartment() {
		Fragment contact = open(logIn(AISHA, "secret1"), 6);
		ViewPager pager = contact.getView().findViewById(R.id.pager);
		// The pager creates its pages only after layout, so the test waits until the first page's
		// list has an adapter.
		idleUntil(() -> pager.getChildCount() > 0 && ((ListView) pager.getChildAt(0)).getAdapter() != null);
		assertEquals(2, ((ListView) pager.getChildAt(0)).getAdapter().getCount());
		TabPageIndicator tabs = contact.getView().findViewById(R.id.indicator);
		assertEquals("Faculty", ((TextView) tabs.getChildAt(3)).getText().toString());
		// Tab 3 is Faculty; clicking it moves the pager there and gives that tab a text colour
		// different from the unselected first tab.
		tabs.getChildAt(3).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertTrue(((TextView) tabs.getChildAt(3)).getCurrentTextColor() != ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
		assertTrue(ContactFragment.newInstance(contact.getActivity()) instanceof ContactFragment);
	}
}

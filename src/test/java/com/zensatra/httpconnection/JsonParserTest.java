/*
 * Tests how JsonParser reads server replies, building each JSONObject from single-quoted literals,
 * which org.json accepts. getEntryExit and getRows return rows only for errorCode 200, and a row
 * missing fields ends the list. getUserProfile marks the user active only when profileDetails
 * holds an entry; otherwise it carries the server's message, or "Something Wrong" when there is
 * none.
 */
package com.zensatra.httpconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensatra.utils.EntryExit;
import com.zensatra.utils.User;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	/**
	 * A complete log row; the malformed row in the first test keeps only DateTime.
	 */
	private static final String ENTRY = "{'DateTime':'d','student_id':'1','entryType':'IN','entryText':'gate'}";

	@Test
	public void onlyErrorCode200IsParsedAndAMalformedEntryEndsTheList() throws Exception {
		// The object's tail, so each call can prepend its own errorCode.
		String log = "'studentLog':[" + ENTRY + "," + ENTRY + ",{'DateTime':'d'}," + ENTRY + "]}";
		// errorCode given as the number 200 is still accepted.
		List<EntryExit> parsed = JsonParser.getEntryExit(new JSONObject("{'errorCode':200," + log));
		// Two, not three: the third row lacks fields, and parsing stops there, so the fourth
		// complete row is dropped too.
		assertEquals(2, parsed.size());
		assertEquals("gate", parsed.get(1).entryText);
		assertTrue(JsonParser.getEntryExit(new JSONObject("{'errorCode':'201'," + log)).isEmpty());
		assertTrue(JsonParser.getRows(new JSONObject("{'errorCode':'201'," + log), "studentLog", "DateTime").isEmpty());
	}

	@Test
	public void getUserProfileTellsWhetherTheProfileLoaded() throws Exception {
		User refused = JsonParser.getUserProfile(new JSONObject("{'errorCode':'201','message':'Invalid'}"));
		assertFalse(refused.isActive);
		assertEquals("Invalid", refused.message);

		// With no message field the fixed text "Something Wrong" is used.
		User broken = JsonParser.getUserProfile(new JSONObject("{'errorCode':'201'}"));
		assertFalse(broken.isActive);
		assertEquals("Something Wrong", broken.message);

		String profile = "{'contactName':'c','icPassportId':'9','faculty':'f','address':'a','name':'Ann',"
				+ "'program':'p','blockUnitNo':'b','roomBedNo':'r','contactPhoneHouse':'1',"
				+ "'contactMobilePhone':'2','housePhone':'3','mobilePhone':'4','contactIcPassportId':'5',"
				+ "'gender':'f','intake':'i'}";
		User user = JsonParser.getUserProfile(new JSONObject(
				"{'errorCode':'200','message':'ok','profileDetails':[" + profile + "]}"));
		assertTrue(user.isActive);
		assertEquals("Ann", user.firstName);
		// An errorCode of 200 with an empty profileDetails array still leaves the user inactive.
		assertFalse(JsonParser.getUserProfile(new JSONObject(
				"{'errorCode':'200','message':'ok','profileDetails':[]}")).isActive);
	}
}

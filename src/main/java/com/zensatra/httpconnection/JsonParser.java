/*
 * Turns JSON replies from the server into lists and objects of the app's model types. Each parser
 * reads errorCode first and walks its named array only when that value equals the string "200";
 * any other code gives an empty list. Every read uses getString, so a missing key throws, and the
 * catch returns whatever was built before the failure instead of propagating it. getRows covers
 * replies without their own parser by returning the chosen keys as string arrays, in key order.
 */
package com.zensatra.httpconnection;

import android.util.Log;

import com.zensatra.utils.EntryExit;
import com.zensatra.utils.Finance;
import com.zensatra.utils.HolidayslistAll;
import com.zensatra.utils.MessageListAll;
import com.zensatra.utils.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {

  private static String TAG = JsonParser.class.getName();

  /**
   * Builds one User per entry of studentDetails by copying fourteen string fields, with the name
   * key going into firstName. If entry 2 of 3 lacks a key, the list holds only the first user,
   * because the exception leaves the loop and is only logged.
   */
  public static List<User> getUser(JSONObject jResponse) {
    List<User> list = new ArrayList<User>();
    try {
      // A reply without errorCode throws here and gives an empty list, and a code other than "200"
      // skips parsing, which also gives an empty list.
      String ErrorCode = jResponse.getString("errorCode");
      if (ErrorCode.equals("200")) {
        JSONArray jList = jResponse.getJSONArray("studentDetails");
        for (int i = 0; i < jList.length(); i++) {
          User person = new User();
          JSONObject jresult = jList.getJSONObject(i);
          
          person.icPassportId = jresult.getString("icPassportId");
          person.faculty = jresult.getString("faculty");
          person.address = jresult.getString("address");
          person.firstName = jresult.getString("name");
          person.program = jresult.getString("program");
          person.blockUnitNo = jresult.getString("blockUnitNo");
          person.roomBedNo = jresult.getString("roomBedNo");
          person.intake = jresult.getString("intake");
          person.contactName = jresult.getString("contactName");
          person.pContactIcPassportId = jresult.getString("contactIcPassportId");
          person.cTelephone = jresult.getString("contactPhoneHouse");
          person.cMobile = jresult.getString("contactMobilePhone");
          person.telephone = jresult.getString("housePhone");
          person.mobile = jresult.getString("mobilePhone");

          list.add(person);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "e33=" + e.getMessage());
    }
    return list;
  }

  /**
   * Reads only the first element of profileDetails. isActive tells callers whether the profile
   * loaded: it is true once the reads below pass, false with the server's message for a non-"200"
   * code, and false with a fixed message when any read fails.
   */
  public static User getUserProfile(JSONObject jResponse) {
    User person = new User();
    try {
      String ErrorCode = jResponse.getString("errorCode");
      if (ErrorCode.equals("200")) {
        JSONArray jList = jResponse.getJSONArray("profileDetails");

        // An empty profileDetails array throws here, and the catch turns that into an inactive
        // user.
        JSONObject jresult = jList.getJSONObject(0);

        person.contactName = jresult.getString("contactName");
        person.icPassportId = jresult.getString("icPassportId");
        person.faculty = jresult.getString("faculty");
        person.address = jresult.getString("address");
        person.firstName = jresult.getString("name");
        person.program = jresult.getString("program");
        person.blockUnitNo = jresult.getString("blockUnitNo");
        person.roomBedNo = jresult.getString("roomBedNo");
        person.cTelephone = jresult.getString("contactPhoneHouse");
        person.cMobile = jresult.getString("contactMobilePhone");
        person.telephone = jresult.getString("housePhone");
        person.mobile = jresult.getString("mobilePhone");
        person.pContactIcPassportId = jresult.getString("contactIcPassportId");
        // Reads after this line can still fail, and the catch then sets it back to false; fields
        // already copied stay set on the returned object.
        person.isActive = true;
        person.message = jResponse.getString("message");
        person.gender = jresult.getString("gender");
        person.intake = jresult.getString("intake");
        
      } else {
        person.isActive = false;
        // A non-"200" reply must still carry message; if it doesn't, the catch supplies the fixed
        // text.
        person.message = jResponse.getString("message");
      }
    } catch (Exception e) {
      Log.e(TAG, "e33=" + e.getMessage());
      person.isActive = false;
      person.message = "Something Wrong";
    }
    return person;
  }

  /**
   * Each studentLog entry becomes an EntryExit whose id comes from student_id. On failure this
   * prints a stack trace instead of logging, and returns the entries read so far.
   */
  public static List<EntryExit> getEntryExit(JSONObject jResponse) {
    List<EntryExit> list = new ArrayList<EntryExit>();
    try {
      String ErrorCode = jResponse.getString("errorCode");
      if (ErrorCode.equals("200")) {
        JSONArray jList = jResponse.getJSONArray("studentLog");
        for (int i = 0; i < jList.length(); i++) {
          EntryExit item = new EntryExit();
          JSONObject jresult = jList.getJSONObject(i);
          item.DateTime = jresult.getString("DateTime");
          item.id = jresult.getString("student_id");
          item.entryType = jresult.getString("entryType");
          item.entryText = jresult.getString("entryText");
          list.add(item);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Reuses EntryExit: the holiday name goes in id, fromDate in entryType and toDate in entryText,
   * so display code must read those fields with that meaning. Failures are dropped without any
   * log.
   */
  public static List<EntryExit> getHolidays(JSONObject jResponse) {
    List<EntryExit> list = new ArrayList<EntryExit>();
    try {
      String ErrorCode = jResponse.getString("errorCode");
      if (ErrorCode.equals("200")) {
        JSONArray jList = jResponse.getJSONArray("holidays");
        for (int i = 0; i < jList.length(); i++) {
          EntryExit item = new EntryExit();
          JSONObject jresult = jList.getJSONObject(i);
          item.id = jresult.getString("holiday");
          item.entryType = jresult.getString("fromDate");
          item.entryText = jresult.getString("toDate");
          list.add(item);
        }
      }
    } catch (Exception e) {
    }
    return list;
  }
  
	/**
	 * Collects announcement PDF entries from announcement_pdf_list into MessageListAll, copying
	 * id, pdf_url, createdat and pdf_name as strings.
	 */
	public static List<MessageListAll> getMessagesAll(JSONObject jResponse) {
		List<MessageListAll> list = new ArrayList<MessageListAll>();
		try {
			String ErrorCode = jResponse.getString("errorCode");
			if (ErrorCode.equals("200")) {
				JSONArray jList = jResponse.getJSONArray("announcement_pdf_list");
				for (int i = 0; i < jList.length(); i++) {
					MessageListAll item = new MessageListAll();
					JSONObject jresult = jList.getJSONObject(i);
					item.id = jresult.getString("id");
					item.pdf_url = jresult.getString("pdf_url");
					item.createdat = jresult.getString("createdat");
					item.pdf_name = jresult.getString("pdf_name");
					list.add(item);
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Fills EntryExit from notifications, putting the message text in both id and message and
	 * carrying dateTime in entryType.
	 */
	public static List<EntryExit> getAdminMessages(JSONObject jResponse) {
		List<EntryExit> list = new ArrayList<EntryExit>();
		try {
			String ErrorCode = jResponse.getString("errorCode");
			if (ErrorCode.equals("200")) {
				JSONArray jList = jResponse.getJSONArray("notifications");
				for (int i = 0; i < jList.length(); i++) {
					EntryExit item = new EntryExit();
					JSONObject jresult = jList.getJSONObject(i);
					item.id = jresult.getString("message");
					item.message = jresult.getString("message");
					item.subject = jresult.getString("subject");
					item.entryType = jresult.getString("dateTime");
					list.add(item);
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Each financeDetails entry maps date to DateTime and typeStr to message. credit and balance
	 * stay strings, so any arithmetic needs the caller to parse them.
	 */
	public static List<Finance> getFinance(JSONObject jResponse) {
		List<Finance> list = new ArrayList<Finance>();
		try {
			String ErrorCode = jResponse.getString("errorCode");
			if (ErrorCode.equals("200")) {
				JSONArray jList = jResponse.getJSONArray("financeDetails");
				for (int i = 0; i < jList.length(); i++) {
					Finance item = new Finance();
					JSONObject jresult = jList.getJSONObject(i);
					item.credit = jresult.getString("credit");
					item.balance = jresult.getString("balance");
					item.DateTime = jresult.getString("date");
					item.message = jresult.getString("typeStr");
					list.add(item);
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Same shape as getMessagesAll, but it reads holiday_pdf_list and builds HolidayslistAll
	 * items.
	 */
	public static List<HolidayslistAll> getHolidaysAll(JSONObject jResponse) {
		List<HolidayslistAll> list = new ArrayList<HolidayslistAll>();
		try {
			String ErrorCode = jResponse.getString("errorCode");
			if (ErrorCode.equals("200")) {
				JSONArray jList = jResponse.getJSONArray("holiday_pdf_list");
				for (int i = 0; i < jList.length(); i++) {
					HolidayslistAll item = new HolidayslistAll();
					JSONObject jresult = jList.getJSONObject(i);
					item.id = jresult.getString("id");
					item.pdf_url = jresult.getString("pdf_url");
					item.pdf_name = jresult.getString("pdf_name");
					item.createdat = jresult.getString("createdat");
					list.add(item);
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * For the replies that have no parser of their own: the named keys of each entry of the
	 * array, when errorCode is "200". A malformed entry ends the list there.
	 */
	public static List<String[]> getRows(JSONObject jResponse, String array, String... keys) {
		List<String[]> list = new ArrayList<String[]>();
		try {
			String ErrorCode = jResponse.getString("errorCode");
			if (ErrorCode.equals("200")) {
				JSONArray jList = jResponse.getJSONArray(array);
				for (int i = 0; i < jList.length(); i++) {
					// Each row has one slot per key, in the order given, so getRows(r, "x", "a",
					// "b") yields rows of [a, b]; with no keys, each entry gives an empty array.
					String[] row = new String[keys.length];
					for (int k = 0; k < keys.length; k++) {
						// The entry is fetched again for each key, and a missing key throws, so
						// the partial row is never added.
						row[k] = jList.getJSONObject(i).getString(keys[k]);
					}
					list.add(row);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "e33=" + e.getMessage());
		}
		return list;
	}

}

/*
 * Reuses HolidayFragment's layout and flow, with notifications and announcement PDFs in place of
 * holidays. Only the URLs and the parsing change, and the notification URL adds Flag.icPassportId.
 */
package com.zalrodor;

import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.utils.EntryExit;
import com.zensatra.utils.Flag;
import com.zensatra.utils.MessageListAll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The notifications from the campus above the announcement PDFs.
 */
public class MessageFragment extends HolidayFragment {

	@Override
	String itemsUrl() {
		return ResourceManager.getNotifications() + "icPassportId=" + Flag.icPassportId;
	}

	@Override
	String pdfsUrl() {
		return ResourceManager.getMessagesAll();
	}

	@Override
	List<String> items(JSONObject response) {
		List<String> rows = new ArrayList<String>();
		for (EntryExit notice : JsonParser.getAdminMessages(response)) {
			// A notification row is three lines: subject, message, then entry type.
			rows.add(notice.subject + "\n" + notice.message + "\n" + notice.entryType);
		}
		return rows;
	}

	@Override
	void readPdfs(JSONObject response) {
		// Must add to pdfNames and pdfPaths in step, because the click handler reads both at the
		// tapped row's index.
		for (MessageListAll pdf : JsonParser.getMessagesAll(response)) {
			pdfNames.add(pdf.pdf_name);
			pdfPaths.add(pdf.pdf_url);
		}
	}
}

/*
 * Shows a list of items above a list of PDFs, each filled by its own GET, and opens a tapped PDF
 * in WebViewActivity. Four package-private methods decide what is fetched and how replies become
 * rows: itemsUrl, pdfsUrl, items and readPdfs. Here they serve holidays, and MessageFragment
 * overrides them for notifications. onActivityCreated sends both requests, and each reply fills
 * its own list without waiting for the other.
 */
package com.zalrodor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.httpconnection.ServerRequest;
import com.zensatra.utils.EntryExit;
import com.zensatra.utils.HolidayslistAll;
import com.zensatra_student.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The holidays above the holiday schedule PDFs; tapping a PDF opens it in WebViewActivity.
 * MessageFragment shows the notifications and announcement PDFs the same way.
 */
public class HolidayFragment extends Fragment {
	ListView itemlistview, pdflistview;
	Context thiscontext;
	/** The PDF rows' names and addresses, in the list's order. */
	final List<String> pdfNames = new ArrayList<String>(), pdfPaths = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_pdflists, container, false);
		thiscontext = container.getContext();
		itemlistview = (ListView) v.findViewById(R.id.itemlist);
		pdflistview = (ListView) v.findViewById(R.id.pdflist);
		pdflistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes pdfPaths and pdfNames alike, which holds because the list shows
				// pdfNames in the same order; tapping the third row opens pdfPaths.get(2).
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("pdf_Path", pdfPaths.get(position));
				intent.putExtra("pdf_title", pdfNames.get(position));
				startActivity(intent);
			}
		});
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ServerRequest.get(thiscontext, itemsUrl(), "items", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				ServerRequest.showRows(itemlistview, items(response));
			}
		});
		ServerRequest.get(thiscontext, pdfsUrl(), "pdfs", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Clearing first keeps a repeated load from listing every PDF twice.
				pdfNames.clear();
				pdfPaths.clear();
				// Refills both lists in step, so each name keeps the same index as its address.
				readPdfs(response);
				ServerRequest.showRows(pdflistview, pdfNames);
			}
		});
	}

	String itemsUrl() {
		return ResourceManager.getHolydays();
	}

	String pdfsUrl() {
		return ResourceManager.getHolydaysAll();
	}

	List<String> items(JSONObject response) {
		List<String> rows = new ArrayList<String>();
		for (EntryExit holiday : JsonParser.getHolidays(response)) {
			// A holiday row is its id, then its type and text on a second line, as in "id\ntype -
			// text".
			rows.add(holiday.id + "\n" + holiday.entryType + " - " + holiday.entryText);
		}
		return rows;
	}

	void readPdfs(JSONObject response) {
		for (HolidayslistAll pdf : JsonParser.getHolidaysAll(response)) {
			pdfNames.add(pdf.pdf_name);
			pdfPaths.add(pdf.pdf_url);
		}
	}
}

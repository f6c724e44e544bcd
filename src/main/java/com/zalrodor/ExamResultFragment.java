/*
 * Lets the student pick a semester and see that semester's subject grades. onCreateView inflates
 * the layout, keeps the container's context and wires the Spinner. onActivityCreated runs after it
 * and fetches the semesters into the Spinner. Each selection calls getSemResults, whose reply
 * fills resultlistview through ServerRequest.showRows.
 */
package com.zalrodor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.httpconnection.ServerRequest;
import com.zensatra.utils.Flag;
import com.zensatra_student.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The student's semesters in a Spinner; choosing one lists that semester's results.
 */
public class ExamResultFragment extends Fragment {
	Spinner semesterspinner;
	ListView resultlistview;
	Context thiscontext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_examresult, container, false);
		// Kept for the later requests and adapters, so onActivityCreated relies on this having run
		// first.
		thiscontext = container.getContext();
		semesterspinner = (Spinner) v.findViewById(R.id.semester);
		resultlistview = (ListView) v.findViewById(R.id.resultlist);
		semesterspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				getSemResults((String) parent.getItemAtPosition(position));
			}

			// Nothing selected leaves the last results on screen.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String url = ResourceManager.getSemesters() + "icPassportId=" + Flag.icPassportId;
		ServerRequest.get(thiscontext, url, "semesters", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				List<String> semesters = new ArrayList<String>();
				for (String[] row : JsonParser.getRows(response, "semesters", "semester")) {
					semesters.add(row[0]);
				}
				// A non-empty adapter makes the Spinner select its first entry, which fires
				// onItemSelected and so loads that semester's results without a tap.
				semesterspinner.setAdapter(new ArrayAdapter<String>(thiscontext,
						android.R.layout.simple_spinner_dropdown_item, semesters));
				// With no semesters no selection ever fires, so the empty list is passed to
				// showRows only to raise its "No Records Found" toast.
				if (semesters.isEmpty()) {
					ServerRequest.showRows(resultlistview, semesters);
				}
			}
		});
	}

	private void getSemResults(String semester) {
		String url = ResourceManager.getSemResults() + "icPassportId=" + Flag.icPassportId
				+ "&semester=" + semester;
		ServerRequest.get(thiscontext, url, "results", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				List<String> results = new ArrayList<String>();
				for (String[] row : JsonParser.getRows(response, "results", "subject", "grade")) {
					// Takes row[0] as the subject and row[1] as the grade, so subject "Physics"
					// with grade "A" shows as "Physics : A".
					results.add(row[0] + " : " + row[1]);
				}
				ServerRequest.showRows(resultlistview, results);
			}
		});
	}
}

/*
 * Shows the logged-in student's campus entry and exit log under a fixed curfew notice.
 * onCreateView inflates the layout, keeps the list and text views and renders the notice.
 * onActivityCreated then creates the connection checker and requests the log for the id held in
 * Flag.icPassportId. The Volley reply is parsed into entry records, which are bound to the list
 * through an adapter; if there are none, a toast is shown instead. The context captured in
 * onCreateView is used by the dialogs, toasts and adapter, so that method must run before the
 * request starts.
 */
package com.zalrodor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.utils.AlertDialogManager;
import com.zensatra.utils.ConnectionCheck;
import com.zensatra.utils.EntryExit;
import com.zensatra.utils.Flag;
import com.zensatra_student.AppController;
import com.zensatra_student.R;
import com.zensatra_student.utils.CampusInOutList;
import com.zensatra_student_adapter.CompusInOutAdapter;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CampusInOutFragment extends Fragment {
	List<CampusInOutList> CampusInOutList = new ArrayList<CampusInOutList>();
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionCheck cd;
	ListView inoutlistview;
	TextView textView;
	Context thiscontext;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in a field because the checker, the progress dialog, the toasts and the adapter all
		// use it later, after this method has returned.
		thiscontext = container.getContext();

		View v = inflater.inflate(R.layout.layout_campusinout, container, false);
		inoutlistview=(ListView)v.findViewById(R.id.inoutlist);
		textView=(TextView)v.findViewById(R.id.textView);
		// In this markup, <b> bolds each group heading and the doubled <br/> leaves a blank line
		// between sections once the string is passed through Html.fromHtml.
		String curfew="<p>CURFEW  HOURS<br/><br/><b>Hostelers</b> - 12:00am till 6:00am<br/>"+
				"All hostelers to return back to campus by 12:00am<br/><br/><b>Non-Hostelers</b> - 12:00am till 6:00am<br/>" +
				"All Non-hostelers to leave the campus by 12:00am<br/><br/>Please contact Student Affairs Department for more information.</p>";
		Log.i("data1",curfew);
		Log.i("data2", Html.fromHtml(curfew).toString());
		textView.setText(Html.fromHtml(curfew));
		getActivity().setTitle("Campus Entry & Exit");
		setHasOptionsMenu(true);
		return v;

		
	}
	
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here rather than where the field is declared, because thiscontext is only set
		// once onCreateView has run.
		cd = new ConnectionCheck(thiscontext);
		getDailyLog(Flag.icPassportId);
	}
	

	
	private void getDailyLog(final String studentId) {
		
		// check your internet connection
		if (!cd.isConnectingToInternet()) {
			// show alert message
			alert.showAlertDialog(thiscontext, "Internet Connection Error",
					"Please connect to working Internet connection", false);

		} else {
			// The id is appended straight onto the base address, so an id of "A123" gives the base
			// followed by "studentId=A123".
			String url = ResourceManager.getDailyLog() + "studentId=" + studentId;
			Log.i("url", url);
			final ProgressDialog pDialog = new ProgressDialog(thiscontext);
			pDialog.setMessage("Loading...");
			pDialog.show();

			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
					url, null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							
							List<EntryExit> listresult=JsonParser.getEntryExit(response);
							// With an empty result the list view gets no adapter, so only the
							// toast tells the user that there are no records.
							if (listresult.size() > 0) {
								LoadEntryRecords(listresult);
							} else {
								Toast.makeText(thiscontext, "No Records Found",
										Toast.LENGTH_LONG).show();
								
							}
							
							

							// Both listeners dismiss the dialog, so it closes whether the server
							// replies or the request fails.
							pDialog.dismiss();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Toast.makeText(thiscontext, "Somthing Wrong",
									Toast.LENGTH_LONG).show();
							pDialog.dismiss();

						}
					});

			// Access the RequestQueue through your singleton class.
			AppController.getInstance().addToRequestQueue(jsonObjReq,
					"entryexit");

		}
	}
	/**
	 * Each call builds a new adapter over the given records, using the base_campusinout row
	 * layout, and replaces whatever the list showed before.
	 */
	protected void LoadEntryRecords(List<EntryExit> listresult) {
		CompusInOutAdapter entrylistadapter=new CompusInOutAdapter(thiscontext,listresult,R.layout.base_campusinout);
		inoutlistview.setAdapter(entrylistadapter);
		
	}
	

	

	


}

/*
 * Fetches today's finance summary for the logged-in student and shows it as four lines of text.
 * onCreateView inflates the layout and keeps the context and the text views. onActivityCreated
 * then creates the connection checker and calls getDailyFinance with Flag.icPassportId. A reply
 * whose errorCode is "200" passes its financeDetails array to getDailyResult, which fills the
 * views from the first entry plus the Flag name and id; any other code shows the server's message
 * as a toast.
 */
package com.zalrodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.utils.AlertDialogManager;
import com.zensatra.utils.ConnectionCheck;
import com.zensatra.utils.Flag;
import com.zensatra_student.AppController;
import com.zensatra_student.R;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyFragment extends Fragment {
	TextView studentname, icnumber, credit, balance;
	Context thiscontext;
	
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionCheck cd;
	
	public static Fragment newInstance(Activity act) {
		return new DailyFragment();

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_daily, container, false);
		thiscontext = container.getContext();
		studentname = (TextView) view.findViewById(R.id.studentname);
		icnumber = (TextView) view.findViewById(R.id.icnumber);
		credit = (TextView) view.findViewById(R.id.credit);
		balance = (TextView) view.findViewById(R.id.balance);
		return view;
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The checker needs thiscontext, which is only set in onCreateView, so it is built here
		// rather than where the field is declared.
		cd = new ConnectionCheck(thiscontext);
		getDailyFinance(Flag.icPassportId);
	}
	
	
	private void getDailyFinance(final String icPassportId) {
		
		// check your internet connection
		if (!cd.isConnectingToInternet()) {
			// show alert message
			alert.showAlertDialog(thiscontext, "Internet Connection Error",
					"Please connect to working Internet connection", false);

		} else {
			String url = ResourceManager.getDailyFinance() + "icPassportId=" + icPassportId;
			final ProgressDialog pDialog = new ProgressDialog(thiscontext);
			pDialog.setMessage("Loading...");
			pDialog.show();

			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
					url, null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							try {
								// Both keys are read with getString, so a reply missing either one
								// throws JSONException and goes to the catch block without showing
								// anything to the user.
								String errorcode = response.getString("errorCode");
								String messgae = response.getString("message");
								// errorCode is compared as a string, so only the exact text "200"
								// counts as success.
								if (errorcode.equals("200")) {
									JSONArray jarray = response.getJSONArray("financeDetails");
									
									 getDailyResult(jarray);
									
									
								} else {
									Toast.makeText(thiscontext, messgae,
											Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

							// Placed after the try block, so the dialog closes on success, on a
							// non-200 code and after a parse failure alike.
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
			AppController.getInstance().addToRequestQueue(jsonObjReq,
					"dFinance");
		}

	}
	
	protected void getDailyResult(JSONArray jarray) {
		try {
			
			// Only the first element is read. An empty array makes getJSONObject(0) throw, and the
			// catch block leaves the four views as they were.
			JSONObject jobject=jarray.getJSONObject(0);
			String credits=jobject.getString("credit");
			String balances=jobject.getString("balance");
			studentname.setText("Student Name :"+Flag.firstName);
			icnumber.setText("IC Number :"+Flag.icPassportId);
			// Values are inserted exactly as received; for example, a credit of "150.00" reads
			// "Thank you for your prompt payment of RM(150.00) today".
			credit.setText("Thank you for your prompt payment of RM("+credits+") today");
			balance.setText("Appreciate your outstanding payment Balance payable to "+balances);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}


}

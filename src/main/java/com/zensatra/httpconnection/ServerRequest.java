package com.zensatra.httpconnection;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zensatra.utils.AlertDialogManager;
import com.zensatra.utils.ConnectionCheck;
import com.zensatra_student.AppController;

import java.util.List;

import org.json.JSONObject;

/**
 * The screens' GET, as the first fragments make it: without a connection only the alert is
 * shown; else a "Loading..." dialog stays up until the reply, and a failed request shows
 * "Somthing Wrong".
 */
public class ServerRequest {

	public static void get(final Context context, String url, String tag,
			final Response.Listener<JSONObject> listener) {
		if (!new ConnectionCheck(context).isConnectingToInternet()) {
			new AlertDialogManager().showAlertDialog(context, "Internet Connection Error",
					"Please connect to working Internet connection", false);
			return;
		}
		final ProgressDialog pDialog = new ProgressDialog(context);
		pDialog.setMessage("Loading...");
		pDialog.show();
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						pDialog.dismiss();
						listener.onResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(context, "Somthing Wrong", Toast.LENGTH_LONG).show();
						pDialog.dismiss();
					}
				});
		AppController.getInstance().addToRequestQueue(jsonObjReq, tag);
	}

	/**
	 * Shows each row's text in the list, or the "No Records Found" toast when there is none.
	 */
	public static void showRows(ListView listView, List<?> rows) {
		if (rows.isEmpty()) {
			Toast.makeText(listView.getContext(), "No Records Found", Toast.LENGTH_LONG).show();
		} else {
			listView.setAdapter(new ArrayAdapter<Object>(listView.getContext(),
					android.R.layout.simple_list_item_1, rows.toArray()));
		}
	}
}

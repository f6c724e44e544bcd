/*
 * Serves as the home menu: it lists eight fixed entries and swaps the matching screen into the
 * activity's content frame when one is tapped. Each tap updates MainmenuActivity's static fields
 * so the action bar shows an up arrow instead of the drawer icon, replaces content_frame and adds
 * the change to the back stack. The attendance entry first checks that GPS is on and offers the
 * location settings if it is not. Separately, onActivityCreated fetches the student's profile and,
 * if it is active, stores it as JSON in the "Parent" shared preferences.
 */
package com.zalrodor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.utils.AlertDialogManager;
import com.zensatra.utils.ConnectionCheck;
import com.zensatra.utils.Flag;
import com.zensatra.utils.User;
import com.zensatra.utils.Util;
import com.zensatra_student.AppController;
import com.zensatra_student.MainmenuActivity;
import com.zensatra_student.R;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talrira.AttendanceScanningFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DashboardFragment extends Fragment {
	List<String> dashboardlist = new ArrayList<String>();
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionCheck cd;
	Context thiscontext;
	User user;
	/**
	 * Static, so the fact that an item was tapped can be seen from other classes and outlives this
	 * instance. It is set on every tap, and nothing in this class clears it.
	 */
	public static boolean dashboardlistclicked = false;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	private LocationManager locationManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_dashboard, container, false);
		thiscontext = container.getContext();
		ListView dashboardlistview = (ListView) v
				.findViewById(R.id.dashbordlist);
		// The list is rebuilt on each view creation, so a repeated call does not duplicate
		// entries. The indices 0 to 7 of this order are the positions the click handler tests, so
		// adding or reordering entries means changing both places.
		dashboardlist = new ArrayList<String>();
		dashboardlist.add("My Profile");
		dashboardlist.add("Campus Entry & Exit");
		dashboardlist.add("Exam Result");
		dashboardlist.add("Fees Information");
		dashboardlist.add("Holiday Schedules");
		dashboardlist.add("Message From Northfield");
		dashboardlist.add("Contact Northfield");
		dashboardlist.add("Attendance Scanning");
		getActivity().setTitle(Flag.firstName);
		ArrayAdapter<String> dashboardlistadapter = new ArrayAdapter<String>(
				getActivity(), R.layout.base_dashboard,
				R.id.dashboardlisttxt, dashboardlist);
		dashboardlistview.setAdapter(dashboardlistadapter);

		dashboardlistview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// Set before the menu check, so it becomes true even when the tap is
						// ignored because the menu is open.
						dashboardlistclicked = true;

						// A transaction is begun on every tap, but it is only committed inside the
						// menu-closed branch; while the menu is open it is dropped.
						FragmentTransaction fragmentTransaction = getActivity()
								.getSupportFragmentManager().beginTransaction();

						if (!Flag.menuOpen) {

							// Positions 0 to 6 differ only in the fragment they create and the
							// title they set. Each one clears dashboardeVisible, swaps the drawer
							// icon for an up arrow, replaces content_frame and adds the change to
							// the back stack, so Back returns to this dashboard.
							if (position == 0) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);

								fragmentTransaction
										.replace(R.id.content_frame,
												new StudentFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu.setTitle("My Profile");
							} else if (position == 1) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new CampusInOutFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu
										.setTitle("Campus Entry & Exit");
							} else if (position == 2) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new ExamResultFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu
										.setTitle("Exam Result");
							} else if (position == 3) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new FeesListFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu
										.setTitle("Fees Information");
							} else if (position == 4) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new HolidayFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu
										.setTitle("Holiday Schedules");
							} else if (position == 5) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new MessageFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu
										.setTitle("Message from Northfield");
							} else if (position == 6) {
								MainmenuActivity.dashboardeVisible = false;
								MainmenuActivity.objmainmeu.getActionBar()
										.setDisplayHomeAsUpEnabled(true);
								MainmenuActivity.mDrawerToggle
										.setDrawerIndicatorEnabled(false);
								fragmentTransaction
										.replace(R.id.content_frame,
												new ContactFragment());
								fragmentTransaction.addToBackStack(null);
								MainmenuActivity.objmainmeu.setTitle("Contact Northfield");
							}
							else if (position == 7) {
								locationManager = (LocationManager) getActivity()
										.getSystemService(Context.LOCATION_SERVICE);
								// When GPS is off, only the dialog is shown and no replace is
								// added, so the commit below applies an empty transaction and the
								// screen does not change.
								if (!locationManager
										.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
									OnGPS();
								}
								else {
									MainmenuActivity.dashboardeVisible = false;
									MainmenuActivity.objmainmeu.getActionBar()
											.setDisplayHomeAsUpEnabled(true);
									MainmenuActivity.mDrawerToggle
											.setDrawerIndicatorEnabled(false);
									fragmentTransaction
											.replace(R.id.content_frame,
													new AttendanceScanningFragment());
									fragmentTransaction.addToBackStack(null);
									MainmenuActivity.objmainmeu.setTitle("Attendance Scanning");
								}
							}

							
							fragmentTransaction.commit();
						}

					}
				});
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		cd = new ConnectionCheck(thiscontext);
		// This private preferences file is written in getUserInfo when an active profile arrives.
		pref = thiscontext.getSharedPreferences("Parent", Context.MODE_PRIVATE);
		getUserInfo(Flag.icPassportId);
	}

	private void getUserInfo(final String icPassportId) {

		// check your internet connection
		if (!cd.isConnectingToInternet()) {
			// show alert message
			alert.showAlertDialog(thiscontext, "Internet Connection Error",
					"Please connect to working Internet connection", false);

		} else {
			String url = ResourceManager.viewProfile() + "icPassportId=" + icPassportId;
			final ProgressDialog pDialog = new ProgressDialog(thiscontext);
			pDialog.setMessage("Loading...");
			pDialog.show();

			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
					url, null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							Log.d("TAG", response.toString());
							User userinfo = JsonParser
									.getUserProfile(response);
							// Only active profiles are saved; an inactive profile leaves whatever
							// was stored earlier untouched.
							if (userinfo.isActive) {
								// Gson turns the whole User object into one JSON string, so it
								// fits in a single preference value and can be read back into the
								// same class.
								String objusr = Util.getGson().toJson(
										userinfo, User.class);

								editor = pref.edit();
								// Stores a marker value next to the "Parent" JSON to record that a
								// profile has been saved.
								editor.putString("parentDetails", "saved");
								editor.putString("Parent", objusr);
								editor.commit();

							}

							pDialog.dismiss();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// On error the dialog is closed with no message shown, so a failed
							// fetch is silent and nothing is stored.
							pDialog.dismiss();

						}
					});

			// Access the RequestQueue through your singleton class.
			AppController.getInstance().addToRequestQueue(jsonObjReq,
					"profile");

		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows a dialog that cannot be dismissed by tapping outside it, asking the user to enable
	 * GPS. "Yes" opens the system location settings and "No" closes the dialog. Nothing reopens
	 * the attendance screen afterwards, so the user has to tap that entry again.
	 */
	private void OnGPS() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new
				DialogInterface.OnClickListener() {
					public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
						// ACTION_LOCATION_SOURCE_SETTINGS opens the system screen where location
						// providers such as GPS are switched on.
						startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}
}

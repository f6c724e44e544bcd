/*
 * Shows the student's monthly finance statement under a DailyFragment child. onCreateView inflates
 * the layout, keeps the container's context and places a new DailyFragment in daily_frame through
 * the child fragment manager. onActivityCreated then fetches the statement and fills
 * financelistview with one two-line row per entry.
 */
package com.zalrodor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.httpconnection.ServerRequest;
import com.zensatra.utils.Finance;
import com.zensatra.utils.Flag;
import com.zensatra_student.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Today's summary (DailyFragment) above the student's monthly statement.
 */
public class FeesListFragment extends Fragment {
	ListView financelistview;
	Context thiscontext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_feeslist, container, false);
		thiscontext = container.getContext();
		financelistview = (ListView) v.findViewById(R.id.financelist);
		// replace swaps out any child already in daily_frame, so a recreated view holds one
		// DailyFragment rather than a stack of them.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.daily_frame, DailyFragment.newInstance(getActivity())).commit();
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String url = ResourceManager.getMonthlyFinance() + "icPassportId=" + Flag.icPassportId;
		ServerRequest.get(thiscontext, url, "mFinance", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				List<String> statement = new ArrayList<String>();
				for (Finance finance : JsonParser.getFinance(response)) {
					// Amounts are shown as the server sent them: credit "100.00" and balance
					// "50.00" give "Credit : RM 100.00    Balance : RM 50.00" under the date and
					// message.
					statement.add(finance.DateTime + "  " + finance.message + "\nCredit : RM "
							+ finance.credit + "    Balance : RM " + finance.balance);
				}
				ServerRequest.showRows(financelistview, statement);
			}
		});
	}
}

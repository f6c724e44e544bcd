/*
 * Lists one department's contacts, the department being chosen by the type number given to
 * newInstance. The number is kept in the fragment's arguments and read back in onActivityCreated.
 * That method requests the department's contacts and shows each as a ContactList, whose toString
 * puts its four fields on separate lines.
 */
package com.zalrodor;

import android.app.Activity;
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
import com.zensatra_student.utils.ContactList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One tab of ContactFragment: the contacts of the department whose type number it was made with.
 */
public class FinannceContact extends Fragment {
	ListView contactlistview;

	/**
	 * The framework restores arguments when it recreates the fragment, which it would not do for a
	 * constructor field.
	 */
	public static Fragment newInstance(Activity act, int type) {
		FinannceContact fragment = new FinannceContact();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contactlistview = new ListView(container.getContext());
		return contactlistview;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int type = getArguments().getInt("type");
		// The request tag includes the type, so type 2 is sent under "contact2" and each tab's
		// request carries its own tag.
		ServerRequest.get(contactlistview.getContext(), ResourceManager.getContacts() + "type=" + type,
				"contact" + type, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						List<ContactList> contacts = new ArrayList<ContactList>();
						// Row cells are taken in the order of the field names passed: name,
						// designation, phone, email.
						for (String[] row : JsonParser.getRows(response, "contactDetails",
								"name", "designation", "phone", "email")) {
							ContactList contact = new ContactList();
							contact.name = row[0];
							contact.designation = row[1];
							contact.phone = row[2];
							contact.email = row[3];
							contacts.add(contact);
						}
						ServerRequest.showRows(contactlistview, contacts);
					}
				});
	}
}

/*
 * Binds each EntryExit to a row inflated from the layout id given at construction, filling its
 * datetime, entrytype and entrytext views.
 */
package com.zensatra_student_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zensatra.utils.EntryExit;
import com.zensatra_student.R;

import java.util.List;

/**
 * One row of rowLayout per campus log entry: its date and time, entry type and text.
 */
public class CompusInOutAdapter extends ArrayAdapter<EntryExit> {
	private final int rowLayout;

	public CompusInOutAdapter(Context context, List<EntryExit> entries, int rowLayout) {
		super(context, rowLayout, entries);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, with only its three texts overwritten. A new row is
		// inflated without attaching it, since the list attaches it.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		// rowLayout must contain all three ids; otherwise findViewById returns null and setText
		// throws.
		EntryExit entry = getItem(position);
		((TextView) row.findViewById(R.id.datetime)).setText(entry.DateTime);
		((TextView) row.findViewById(R.id.entrytype)).setText(entry.entryType);
		((TextView) row.findViewById(R.id.entrytext)).setText(entry.entryText);
		return row;
	}
}

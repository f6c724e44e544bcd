/*
 * Shows a static about screen: the layout is inflated, a fixed HTML block of product, version and
 * credit lines is rendered into one text view, and on every resume the host activity's title is
 * set to "About".
 */
package com.zalrodor;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra_student.MainmenuActivity;
import com.zensatra_student.R;

public class AboutUsFragment extends Fragment {
	Activity activity;

	public static Fragment newInstance(Activity act) {
		return new AboutUsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_aboutus, container, false);
		TextView textView =(TextView)view.findViewById(R.id.about);
	// Lines are joined with <br> tags, so Html.fromHtml turns each one into a line break instead
	// of printing the tag text.
	String about_zensatra="Northfield Student Information & Management System (SIMS)<br>"+
			"Northfield Student SIMS Version 1.2<br>"+
			"Developed for Northfield College by Sample Soft Co<br>"+
			"Copyright @ Sample Soft Co<br>";
		textView.setText(Html.fromHtml(about_zensatra));
		return view;
	}
	
	public void onResume() {
		super.onResume();
		MainmenuActivity.objmainmeu.setTitle("About");
	}
	
	
}

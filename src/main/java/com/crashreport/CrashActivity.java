package com.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the crash report that BaseActivity's handler passes in the "stacktrace" extra.
 */
public class CrashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Crash Report");
		TextView report = new TextView(this);
		report.setText(getIntent().getStringExtra("stacktrace"));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(report);
		setContentView(scroll);
	}
}

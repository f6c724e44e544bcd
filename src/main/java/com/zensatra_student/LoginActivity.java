/*
 * Checks that both fields are filled, sends them as a GET through ServerRequest.get and reads the
 * reply with JsonParser.getUserProfile. An active user is stored in Flag before MainmenuActivity
 * starts, so the menu's screens find the student there. An inactive user gets the server's message
 * in an alert.
 */
package com.zensatra_student;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.base.BaseActivity;
import com.zensatra.httpconnection.JsonParser;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.httpconnection.ServerRequest;
import com.zensatra.utils.AlertDialogManager;
import com.zensatra.utils.Flag;
import com.zensatra.utils.User;

import org.json.JSONObject;

/**
 * The launcher: the student logs in with IC/passport number and password; the reply's profile
 * fills Flag and opens the main menu.
 */
public class LoginActivity extends BaseActivity {
	EditText icpassport, password;
	AlertDialogManager alert = new AlertDialogManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		icpassport = (EditText) findViewById(R.id.icpassport);
		password = (EditText) findViewById(R.id.password);
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the IC/passport number is trimmed; spaces in the password are sent as
				// typed.
				login(icpassport.getText().toString().trim(), password.getText().toString());
			}
		});
	}

	private void login(String icPassportId, String pwd) {
		// Empty fields stop here, and no request is sent.
		if (icPassportId.isEmpty() || pwd.isEmpty()) {
			alert.showAlertDialog(this, "Login failed",
					"Please enter IC/Passport number and password", false);
			return;
		}
		// Uri.encode keeps characters such as & or + inside either value from splitting or
		// altering the query.
		String url = ResourceManager.studentLogin() + "icPassportId=" + Uri.encode(icPassportId)
				+ "&password=" + Uri.encode(pwd);
		ServerRequest.get(this, url, "login", new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				User user = JsonParser.getUserProfile(response);
				if (user.isActive) {
					Flag.setStudent(user);
					startActivity(new Intent(LoginActivity.this, MainmenuActivity.class));
					// Finishing removes the login screen, so Back from the main menu does not
					// return to it.
					finish();
				} else {
					alert.showAlertDialog(LoginActivity.this, "Login failed", user.message, false);
				}
			}
		});
	}
}

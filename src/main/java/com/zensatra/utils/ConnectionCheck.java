/*
 * Answers whether the device has a connected network, using the context it was built with.
 */
package com.zensatra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
	private final Context context;

	public ConnectionCheck(Context context) {
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives false; an active one counts only once isConnected reports it,
		// not while it is still connecting.
		return info != null && info.isConnected();
	}
}

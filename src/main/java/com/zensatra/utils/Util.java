package com.zensatra.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Util {
	private static final Gson gson = new Gson();

	public static Gson getGson() {
		return gson;
	}

	/**
	 * Decodes the %-escapes the server leaves in free text, so "Jalan%2C" gives "Jalan,". A
	 * malformed escape throws IllegalArgumentException.
	 */
	public static String checkSpecialCharacter(Context context, String text)
			throws UnsupportedEncodingException {
		return URLDecoder.decode(text, "UTF-8");
	}
}

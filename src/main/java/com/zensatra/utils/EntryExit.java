package com.zensatra.utils;

/**
 * A campus entry or exit; JsonParser also reuses it for holidays and notifications.
 */
public class EntryExit {
	public String DateTime, id, entryType, entryText, message, subject;
}

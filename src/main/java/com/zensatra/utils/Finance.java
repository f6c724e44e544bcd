package com.zensatra.utils;

/**
 * One finance statement line: the amounts as the server sent them, its date and type.
 */
public class Finance {
	public String credit, balance, DateTime, message;
}

package com.zensatra.utils;

/**
 * An announcement PDF.
 */
public class MessageListAll {
	public String id, pdf_url, pdf_name, createdat;
}

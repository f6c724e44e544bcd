package com.zensatra.utils;

/**
 * A holiday schedule PDF.
 */
public class HolidayslistAll {
	public String id, pdf_url, pdf_name, createdat;
}

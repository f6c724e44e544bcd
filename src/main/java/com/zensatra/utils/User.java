package com.zensatra.utils;

/**
 * A student profile as JsonParser reads it; the contact fields belong to the parent or guardian.
 */
public class User {
	public String icPassportId, firstName, gender, faculty, program, intake, address;
	public String blockUnitNo, roomBedNo, telephone, mobile;
	public String contactName, pContactIcPassportId, cTelephone, cMobile;
	public boolean isActive;
	public String message;
}

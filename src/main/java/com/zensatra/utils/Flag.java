package com.zensatra.utils;

/**
 * The logged-in student, filled from the login reply and read by every screen, and whether the
 * main menu's drawer is open.
 */
public class Flag {
	public static String icPassportId = "";
	public static String firstName = "";
	public static String gender = "";
	public static String faculty = "";
	public static String program = "";
	public static String intake = "";
	public static String mobile = "";
	public static String telephone = "";
	public static String address = "";
	public static String roomBedNo = "";
	public static String blockUnitNo = "";
	public static boolean menuOpen = false;

	public static void setStudent(User user) {
		icPassportId = user.icPassportId;
		firstName = user.firstName;
		gender = user.gender;
		faculty = user.faculty;
		program = user.program;
		intake = user.intake;
		mobile = user.mobile;
		telephone = user.telephone;
		address = user.address;
		roomBedNo = user.roomBedNo;
		blockUnitNo = user.blockUnitNo;
	}
}

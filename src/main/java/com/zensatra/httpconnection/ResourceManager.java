/*
 * Builds the full URLs of the server's PHP endpoints by joining the HTTPS host with a page name.
 * Most results end in "?" so callers can append their query parameters straight away. The holiday
 * and announcement URLs already carry messageType, and contactDetails has no trailing "?".
 */
package com.zensatra.httpconnection;

public class ResourceManager {

  /**
   * Holds the host and path with a trailing slash, so page names can be joined without a
   * separator.
   */
  public static final String SERVER_NAME = "portal.campus.example/app/";

  public static String parentLogin() {
    return getHost() + "parentlogin.php?";
  }
  
  public static String studentReg() {
	    return getHost() + "studentregistration_new.php?";
  }

  
  public static String studentLogin() {
	    return getHost() + "studentlogin.php?";
  }
  
  public static String studentForgetPassword() {
	    return getHost() + "forget_password.php?";
}

  
  public static String updateSrudentDeviceId() {
	    return getHost() + "update_deviceid.php?";
}
  
  public static String contactDetails() {
    return getHost() + "contact.php";
  }

  public static String viewProfile() {
    return getHost() + "viewprofile.php?";
  }

  public static String getSemesters() {
    return getHost() + "semlist.php?";
  }

  public static String getSemResults() {
    return getHost() + "semesterresults.php?";
  }

  public static String getDailyLog() {
    return getHost() + "studentdailylog.php?";
  }

  public static String getContacts() {
    return getHost() + "contact.php?";
  }

  public static String getDailyFinance() {
    return getHost() + "studentfinance.php?";
  }

  public static String getMonthlyFinance() {
    return getHost() + "studentfinancemonthly.php?";
  }

  public static String addStudent() {
    return getHost() + "addstudent.php?";
  }

  /**
   * Already carries messageType=2, so further parameters must be joined with "&" instead of being
   * added as the first one.
   */
  public static String getHolydays() {
    return getHost() + "holiday.php?messageType=2";
  }

  public static String getHolydaysAll() {
		return getHost() + "holiday_pdf.php?messageType=all";

	}

	public static String getMessagesAll() {
		return getHost() + "announcement_pdf.php?messageType=all";

	}
	
	public static String getNotifications() {
	    return getHost() + "adminnotifications.php?";
	}

	public static String studentAttendance() {
	    return getHost() + "studentattendance.php?";
	}

  
  /**
   * Every endpoint builds its URL through here, so changing the scheme or host for all of them
   * only means editing this method or getHostHttps.
   */
  public static String getHost() {
    return getHostHttps();
  }

  public static String getHostHttps() {
    return "https://" + SERVER_NAME;
  }

}

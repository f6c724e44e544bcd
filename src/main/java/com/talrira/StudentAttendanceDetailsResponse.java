/*
 * Wraps a server reply for Gson: a Response object under "response" sits beside a single
 * attendance record under "studattendencedetails", spelled exactly as the JSON must carry it.
 * Either getter returns null when its key was absent.
 */
package com.talrira;

import com.google.gson.annotations.SerializedName;

public class StudentAttendanceDetailsResponse {
    @SerializedName("response")
    private Response response;
    @SerializedName("studattendencedetails")
    private StudentAttendanceDetails studentAttendanceDetails;

    public StudentAttendanceDetails getStudentAttendanceDetails() {
        return studentAttendanceDetails;
    }

    public void setStudentAttendanceDetails(StudentAttendanceDetails studentAttendanceDetails) {
        this.studentAttendanceDetails = studentAttendanceDetails;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }



}

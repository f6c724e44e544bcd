/*
 * Holds one student attendance record as Gson reads and writes it. Each field is bound to a JSON
 * key by its SerializedName, and Expose keeps the field in play when Gson is built to skip
 * unannotated fields. Every value, dates, times and IDs included, stays a String, so no parsing or
 * checking happens here and callers convert as needed.
 */
package com.talrira;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentAttendanceDetails {

    @SerializedName("StudAttendDetID")
    @Expose
    private String studAttendDetID;
    @SerializedName("AttendDate")
    @Expose
    private String mAttendDate;
    @SerializedName("AttendTime")
    @Expose
    private String mAttendTime;
    @SerializedName("Duration")
    @Expose
    private String mDuration;
    @SerializedName("FacultySubDetID")
    @Expose
    private String mFacultySubDetID;
    @SerializedName("IsActive")
    @Expose
    private String mIsActive;
    /**
     * Gson matches key names case-sensitively, so this key must arrive as lowercase "matrixNo",
     * unlike the capitalised keys around it.
     */
    @SerializedName("matrixNo")
    @Expose
    private String mMatrixNo;
    @SerializedName("QRCode")
    @Expose
    private String mQRCode;


    @SerializedName("SessionTypeID")
    @Expose
    private String SessionTypeID;

    public String getSessionTypeID() {
        return SessionTypeID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment still targets the field without needing this.
     */
    public void setSessionTypeID(String sessionTypeID) {
        SessionTypeID = sessionTypeID;
    }

    public String getStudAttendDetID() {
        return studAttendDetID;
    }

    public void setStudAttendDetID(String studAttendDetID) {
        this.studAttendDetID = studAttendDetID;
    }

    public String getAttendDate() {
        return mAttendDate;
    }

    public void setAttendDate(String mAttendDate) {
        this.mAttendDate = mAttendDate;
    }

    public String getAttendTime() {
        return mAttendTime;
    }

    public void setAttendTime(String mAttendTime) {
        this.mAttendTime = mAttendTime;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public String getFacultySubDetID() {
        return mFacultySubDetID;
    }

    public void setFacultySubDetID(String mFacultySubDetID) {
        this.mFacultySubDetID = mFacultySubDetID;
    }

    public String getIsActive() {
        return mIsActive;
    }

    public void setIsActive(String mIsActive) {
        this.mIsActive = mIsActive;
    }

    public String getMatrixNo() {
        return mMatrixNo;
    }

    public void setMatrixNo(String mMatrixNo) {
        this.mMatrixNo = mMatrixNo;
    }

    public String getQRCode() {
        return mQRCode;
    }

    public void setQRCode(String mQRCode) {
        this.mQRCode = mQRCode;
    }

}

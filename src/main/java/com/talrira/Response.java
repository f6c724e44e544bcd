package com.talrira;

import com.google.gson.annotations.SerializedName;

/**
 * The status part of a reply: "200" when the server did what was asked, else its message says why.
 */
public class Response {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

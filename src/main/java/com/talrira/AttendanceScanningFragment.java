/*
 * Turns each scanned QR code into an attendance request for the logged-in student and toasts the
 * outcome. The fragment's whole view is a ZBar scanner view: onResume hands it this fragment as
 * the result handler and starts the camera, and onPause stops it. A decoded code arrives in
 * handleResult, which builds a GET from the code and Flag.icPassportId and sends it through
 * ServerRequest.get. The reply is parsed with Gson, and the preview is then resumed so the next
 * code can be read.
 */
package com.talrira;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response.Listener;
import com.zensatra.httpconnection.ResourceManager;
import com.zensatra.httpconnection.ServerRequest;
import com.zensatra.utils.Flag;
import com.zensatra.utils.Util;

import org.json.JSONObject;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Scans a session's QR code and records the student's attendance with it. The reply shows the
 * date and time recorded, or the server's message; then scanning goes on.
 */
public class AttendanceScanningFragment extends Fragment implements ZBarScannerView.ResultHandler {
    private ZBarScannerView mScannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScannerView = new ZBarScannerView(getActivity());
        return mScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // The code's contents are Uri.encode'd so that characters such as & or = inside it stay
        // part of the QRCode value; "a&b" goes out as "a%26b".
        String url = ResourceManager.studentAttendance() + "QRCode=" + Uri.encode(rawResult.getContents())
                + "&matrixNo=" + Flag.icPassportId;
        ServerRequest.get(getActivity(), url, "attendance", new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StudentAttendanceDetailsResponse reply = Util.getGson()
                        .fromJson(response.toString(), StudentAttendanceDetailsResponse.class);
                StudentAttendanceDetails details = reply.getStudentAttendanceDetails();
                // A reply without attendance details falls back to the status message from its
                // Response part.
                String shown = details == null ? reply.getResponse().getMessage()
                        : "Attendance recorded on " + details.getAttendDate() + " at " + details.getAttendTime();
                Toast.makeText(getActivity(), shown, Toast.LENGTH_LONG).show();
                // Lets the scanner view deliver the next decoded code to this fragment.
                mScannerView.resumeCameraPreview(AttendanceScanningFragment.this);
            }
        });
    }
}

/*
 * Shows the terms and conditions page in a JavaScript-enabled WebView. onCreateView sets up the
 * view, and each onResume sets the main menu title and loads the page again from the server host.
 */
package com.zalrodor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zensatra.httpconnection.ResourceManager;
import com.zensatra_student.MainmenuActivity;
import com.zensatra_student.R;

public class TermsAndConditionsFragment extends Fragment {

    private WebView webview;
    Activity activity;

    /**
     * The activity argument is not used; a new, empty fragment is returned.
     */
    public static Fragment newInstance(Activity context) {
        return new TermsAndConditionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_termsandconditions, container, false);

        webview = (WebView) rootView.findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainmenuActivity.objmainmeu.setTitle("Terms & Conditions");
        // Runs on each resume, so the page reloads every time; the host text is joined directly to
        // "terms.php" and needs its own trailing slash.
        webview.loadUrl(ResourceManager.getHost()+"terms.php");
    }
}

/*
 * Displays a document whose address comes in the "pdf_Path" extra through the Google Docs embedded
 * viewer, with an optional heading from "pdf_title". MyWebViewClient shows the progress bar while
 * a page loads and sends links ending in ".mp4" to an outside video player. Tapping the header
 * clears the path and closes the activity.
 */
package com.zalrodor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatra_student.R;

public class WebViewActivity extends Activity{
    WebView webView;
    ProgressBar progressBar;
    String pdf_path;
    RelativeLayout rrheader;
    TextView titleTxt;
    String pdfTitle ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        rrheader = (RelativeLayout)findViewById(R.id.rrheader);
        titleTxt = (TextView)findViewById(R.id.titletxt);
        webView =(WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        // Runs before the extras are read, so it sets an empty title; the title is replaced below
        // only when a non-empty "pdf_title" is given.
        titleTxt.setText(pdfTitle);
        pdf_path = getIntent().getStringExtra("pdf_Path");
        pdfTitle = getIntent().getStringExtra("pdf_title");
        if(!TextUtils.isEmpty(pdfTitle)) {
            titleTxt.setText(pdfTitle);
        }

        // Requires the "pdf_Path" extra; an empty path leaves the WebView blank with no client
        // attached.
        if (!pdf_path.equals("")) {
            // PDF is shown through the Google Docs viewer
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebViewClient(new MyWebViewClient());
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setDomStorageEnabled(true);
            // Uri.encode percent-encodes the path so its own '?', '&' or spaces do not break the
            // viewer's query; for example "a b.pdf" is sent as "a%20b.pdf".
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdf_path));

        }
        rrheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdf_path ="";
                finish();
            }
        });
    }
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)  {
            if (url.endsWith(".mp4")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                view.getContext().startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Paired with onPageStarted so the bar shows only between a page's start and finish;
            // it starts hidden in onCreate.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

    }
}

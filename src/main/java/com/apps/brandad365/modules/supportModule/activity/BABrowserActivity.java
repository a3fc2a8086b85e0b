package com.apps.brandad365.modules.supportModule.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.brandad365.R;

import app.data.BaseActivity;
import app.listeners.MixedActionClickListener;
import bindings.ToolbarActionBinding;

/**
 * Shows one of the app's pages (FAQs, terms, privacy policy): extras "ActivityTitle" and
 * "ActivityUrl".
 */
public class BABrowserActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        setContentView(root);

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getIntent().getStringExtra("ActivityTitle"));
        toolbar.backBtn.setOnClickListener(new MixedActionClickListener(this, 1));

        webView = root.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("ActivityUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

package com.apps.brandad365.modules.appModule.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.brandad365.R;

import app.data.BaseActivity;
import app.notification.db.NotificationDatabase;
import bindings.ToolbarActionBinding;

/**
 * Opens a push message's link (extra "url"). Opened from the system notification it also marks
 * that message read (extra "notification_id").
 */
public class BAWebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        setContentView(root);

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.app_name));
        toolbar.backBtn.setOnClickListener(view -> onBackPressed());

        long notificationId = getIntent().getLongExtra("notification_id", -1);
        if (notificationId != -1) {
            new NotificationDatabase(this).markAsRead(notificationId);
        }

        webView = root.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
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

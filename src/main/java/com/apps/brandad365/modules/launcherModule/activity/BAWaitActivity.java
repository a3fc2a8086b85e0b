package com.apps.brandad365.modules.launcherModule.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.brandad365.R;

import app.auth.rpc.BusinessStore;
import app.data.BaseActivity;
import app.dialogs.NavigationClickListener;
import app.launch.WaitResponseHandler;
import app.support.ApiClient;

/**
 * Loads the logged-in user's state from the server; WaitResponseHandler routes on from it.
 */
public class BAWaitActivity extends BaseActivity {

    public BusinessStore businessManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        businessManager = new BusinessStore();
        ApiClient.instance.loadUserData(this, new WaitResponseHandler(this));
    }

    public final void showConnectionError() {
        setContentView(R.layout.layout_response);
        ImageView imageView = findViewById(R.id.responseImage);
        imageView.setBackgroundResource(R.drawable.icon_no_connection);
        ((TextView) findViewById(R.id.responseTitle)).setText(R.string.no_response_title);
        ((TextView) findViewById(R.id.responseDescription)).setText(R.string.no_response_description);
        TextView retry = findViewById(R.id.positiveButton);
        retry.setText(R.string.no_response_btn);
        retry.setOnClickListener(view -> recreate());
        TextView back = findViewById(R.id.negativeButton);
        back.setText(R.string.back_to_start);
        // Back to the welcome screen.
        back.setOnClickListener(new NavigationClickListener(this, 2));
    }
}

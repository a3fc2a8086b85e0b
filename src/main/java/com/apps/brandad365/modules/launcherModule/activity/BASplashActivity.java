package com.apps.brandad365.modules.launcherModule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.util.ArrayList;

import app.data.BaseActivity;
import app.dialogs.DialogClickListener;
import app.dialogs.SheetClickListener;
import app.language.LanguageItem;
import app.launch.ConfigResponseHandler;
import app.subscription.SubscriptionPlan;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.AppVersionRequest;
import app.support.ErrorListener;
import app.util.NetworkUtils;
import models.BannerItem;
import ui.handlers.ActivityClickListener;
import ui.handlers.SwitchClickListener;

/**
 * Fetches the app config (links, flags, banners, plans, languages; the regular themes follow), shows
 * the notice the config asks for, then goes on to the login or the wait screen.
 */
public class BASplashActivity extends BaseActivity {

    public String appUrl;

    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    public ArrayList<SubscriptionPlan> planList = new ArrayList<>();
    public ArrayList<LanguageItem> languageList = new ArrayList<>();

    public String noticeTitle;
    public String noticeDescription;
    public String noticeButton;
    public String noticeUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (!NetworkUtils.isConnected(this)) {
            showConnectionError();
            return;
        }
        ConfigResponseHandler handler = new ConfigResponseHandler(this);
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        ApiClient.currentRequest = new AppVersionRequest(ApiClient.baseUrl + ApiClient.userAppDataPath,
                new ApiResponseListener(handler), new ErrorListener(handler));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    /**
     * Called once the config is stored: shows the notice when the config asks for one, else goes on.
     */
    public final void continueLaunch() {
        if (BAAD.appPrefs.getAppNotice().equals("true")) {
            appUrl = noticeUrl;
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_notice);
            ((TextView) dialog.findViewById(R.id.noticeTitle)).setText(noticeTitle);
            ((TextView) dialog.findViewById(R.id.noticeDescription)).setText(noticeDescription);
            TextView button = dialog.findViewById(R.id.noticeButton);
            button.setText(noticeButton);
            button.setOnClickListener(new DialogClickListener(this, 2));
            dialog.findViewById(R.id.noticeDescription).setOnClickListener(new SheetClickListener(this, 2));
            // Closing the notice goes on with the launch.
            dialog.setOnDismissListener(d -> openNextScreen());
            dialog.show();
        } else {
            openNextScreen();
        }
    }

    public final void openNextScreen() {
        if (BAAD.userConfig.getUserKey().isEmpty()) {
            startActivity(new Intent(this, BALoginActivity.class));
            finish();
        } else {
            new ActivityClickListener(this, 1).onClick(null);
        }
    }

    public final void showConnectionError() {
        setContentView(R.layout.layout_response);
        ImageView imageView = findViewById(R.id.responseImage);
        imageView.setBackgroundResource(R.drawable.icon_no_connection);
        ((TextView) findViewById(R.id.responseTitle)).setText(R.string.no_response_title);
        ((TextView) findViewById(R.id.responseDescription)).setText(R.string.no_response_description);
        TextView retry = findViewById(R.id.positiveButton);
        retry.setText(R.string.no_response_btn);
        // Retrying starts the app again from the welcome screen.
        retry.setOnClickListener(new SwitchClickListener(this, 1));
        findViewById(R.id.negativeButton).setVisibility(View.GONE);
    }
}

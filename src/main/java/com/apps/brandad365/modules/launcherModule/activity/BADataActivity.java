package com.apps.brandad365.modules.launcherModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import app.data.BaseActivity;
import app.data.ThemeSyncActivity;

/**
 * Loads the primary business's themes (business, custom and story lists), then opens the dashboard.
 */
public class BADataActivity extends BaseActivity {

    public static final long DATA_DELAY = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ThemeSyncActivity themeManager = BAAD.themeManager;
        themeManager.startBusinessLoad(this);
        themeManager.loadCustomThemes(this);
        themeManager.startStoryLoad(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, BAMainActivity.class));
            finish();
        }, DATA_DELAY);
    }
}

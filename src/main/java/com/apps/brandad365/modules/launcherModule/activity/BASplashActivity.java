package com.apps.brandad365.modules.launcherModule.activity;

import app.data.BaseActivity;

/**
 * The splash screen that the welcome screen hands on to.
 */
public class BASplashActivity extends BaseActivity {
}

package com.apps.brandad365.admanager;

import android.app.Application;

import com.apps.brandad365.R;

import app.data.AppPrefs;
import app.data.AppUtils;
import app.data.BusinessPrefs;
import app.data.DiscountPrefs;
import app.data.LoginPrefs;
import app.data.ProfileConfig;
import app.data.TempBusinessConfig;
import app.data.TempCommonConfig;
import app.data.TempThemeConfig;
import app.data.UserConfig;
import app.support.ApiClient;

/**
 * The application: creates one instance of each prefs holder and hands it to the rest of the app
 * through these statics.
 */
public class BAAD extends Application {

    public static AppPrefs appPrefs;
    public static UserConfig userConfig;
    public static ProfileConfig profileConfig;
    public static BusinessPrefs businessConfig;
    public static TempBusinessConfig tempBusinessConfig;
    public static TempThemeConfig themePrefs;
    public static LoginPrefs loginPrefs;
    public static TempCommonConfig commonPrefs;
    public static DiscountPrefs discountPrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppUtils(this);
        // the app's server, from the app's setting
        ApiClient.baseUrl = getString(R.string.server_url);
        appPrefs = new AppPrefs(this);
        userConfig = new UserConfig(this);
        profileConfig = new ProfileConfig(this);
        businessConfig = new BusinessPrefs(this);
        tempBusinessConfig = new TempBusinessConfig(this);
        themePrefs = new TempThemeConfig(this);
        loginPrefs = new LoginPrefs(this);
        commonPrefs = new TempCommonConfig(this);
        discountPrefs = new DiscountPrefs(this);
    }
}

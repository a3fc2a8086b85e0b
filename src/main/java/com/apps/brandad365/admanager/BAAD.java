package com.apps.brandad365.admanager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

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
import app.data.ThemeDatabase;
import app.data.ThemeRequester;
import app.data.ThemeSyncActivity;
import app.data.UserConfig;
import app.dialogs.SubscriptionClickListener;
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
    public static ThemeSyncActivity themeManager;
    public static ThemeRequester tracker;

    /** Which editor the text dialog and the image pickers work for: "post" or "story". */
    public static String editorMode = "post";

    public static BAAD instance;

    public static BAAD getInstance() {
        return instance;
    }

    /**
     * Deletes the files inside the folder (and inside its sub-folders); the folders stay.
     */
    public final void deleteFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteFiles(file);
            else file.delete();
        }
    }

    /**
     * The plan offer shown where a theme needs a plan or a limit is used up: the plan's picture,
     * the offer's title and a button that leads to the plans (SubscriptionClickListener).
     */
    public static void showSubscriptionOffer(Activity activity, int drawable, String offerTitle) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscription_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) dialog.findViewById(R.id.offerImage)).setImageResource(drawable);
        ((TextView) dialog.findViewById(R.id.offerTitle)).setText(offerTitle);
        dialog.findViewById(R.id.offerButton).setOnClickListener(new SubscriptionClickListener(drawable, activity, dialog));
        dialog.findViewById(R.id.offerClose).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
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
        themeManager = new ThemeSyncActivity();
        themeManager.database = new ThemeDatabase(this);
        tracker = new ThemeRequester();
    }
}

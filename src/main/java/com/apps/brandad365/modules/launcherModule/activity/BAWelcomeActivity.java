package com.apps.brandad365.modules.launcherModule.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.apps.brandad365.R;

import app.data.BaseActivity;
import app.launch.DispatchRunnable;

/**
 * First screen: loads the app's typefaces that the other screens read, then hands on to the splash.
 */
public class BAWelcomeActivity extends BaseActivity {

    public static Typeface appTypeface;
    public static Typeface typeface;
    public static Typeface titleTypeface;
    public static Typeface textTypeface;
    public static Typeface appFont;

    public static final long WELCOME_DELAY = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
        appTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppins_semi.ttf");
        titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        textTypeface = Typeface.createFromAsset(getAssets(), "fonts/inter_regular.ttf");
        appFont = Typeface.createFromAsset(getAssets(), "fonts/inter_medium.ttf");
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 0), WELCOME_DELAY);
    }
}

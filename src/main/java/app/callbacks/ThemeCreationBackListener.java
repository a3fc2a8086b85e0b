/*
 * Click listener that hands a tap to the theme creation activity's onBackPressed, so the button
 * does what the system back key does.
 */
package app.callbacks;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreationActivity;

public final class ThemeCreationBackListener implements View.OnClickListener {

    public final BAThemeCreationActivity activity;

    public ThemeCreationBackListener(BAThemeCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

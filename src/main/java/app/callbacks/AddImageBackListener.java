/*
 * Click listener that routes a tap to the add-image activity's onBackPressed, so the button acts
 * like the system back key.
 */
package app.callbacks;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAAddImageActivity;

public final class AddImageBackListener implements View.OnClickListener {

    public final BAAddImageActivity activity;

    public AddImageBackListener(BAAddImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

/*
 * Click handler in the theme editor that opens the image edit bottom sheet and logs a Firebase
 * Analytics event. The sheet is built from the activity's current extra-text, extra-image and
 * music flags, media player, image items and theme file, plus a ThemeEditActionListener. It is
 * stored back on the activity so later clicks can check it.
 */
package app.callbacks;

import android.os.Bundle;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.ImageEditSheet;

public final class ThemeCreateAnalyticsListener implements android.view.View.OnClickListener {

    public final BAThemeCreateActivity activity;

    public ThemeCreateAnalyticsListener(BAThemeCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens a new edit sheet unless the stored one is still added (isAdded).
     */
    @Override
    public final void onClick(android.view.View v) {
        androidx.fragment.app.Fragment editSheet = activity.editSheet;
        boolean isActive = false;
        if (editSheet != null)
            isActive = editSheet.isAdded();
        boolean shouldCreate = !isActive || editSheet == null;
        if (shouldCreate) {
            ImageEditSheet sheet = new ImageEditSheet(
                    activity.isExtraText,
                    activity.isExtraImage,
                    activity.isMusic,
                    activity.mediaPlayer,
                    activity.imageItems,
                    activity.themeFile,
                    new app.callbacks.ThemeEditActionListener(activity));
            activity.editSheet = sheet;
            sheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
        }

        // The event is logged on every click, even when no new sheet is opened.
        Bundle params = new Bundle();
        params.putString("BRND_theme_create", "theme_edited");
        FirebaseAnalytics
                .getInstance(activity)
                .logEvent("BRND_theme_create", params);
    }
}

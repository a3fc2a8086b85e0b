/*
 * Handles clicks by branching on an integer kind, with the target cast to the type that branch
 * needs. Kind 0 closes the rating sheet and reports the rating, kind 1 opens notifications from
 * the main activity, kind 2 opens the splash activity's app URL, and any other kind toggles
 * playback in the theme editor.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.brandad365.modules.appModule.activity.BANotificationActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        // Every value outside 0 to 2, such as 3 or -1, is treated as play or pause.
        if (mode < 0 || mode > 2) { // PLAY / PAUSE
            BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;
            // Pausing shows the rlPlayView overlay and pauses the music. Resuming hides the
            // overlay and restarts the music only if keepMusicPaused is false and isMusic is
            // "true", ignoring case and spaces.
            if (themeActivity.animationPlayer.isAnimating()) {
                themeActivity.viewBinding.rlPlayView.setVisibility(View.VISIBLE);
                themeActivity.animationPlayer.pauseAnimation();
                themeActivity.pauseMusic();
            } else {
                themeActivity.viewBinding.rlPlayView.setVisibility(View.GONE);
                themeActivity.animationPlayer.resumeAnimation();
                if (!themeActivity.keepMusicPaused && themeActivity.isMusic.trim().equalsIgnoreCase("true")) {
                    themeActivity.prepareMusic();
                }
            }
        } else if (mode == 2) { // OPEN APP LINK
            BASplashActivity splashActivity = (BASplashActivity) this.target;
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splashActivity.appUrl)));
        } else if (mode == 1) { // GO TO NOTIFICATION
            BAMainActivity mainActivity = (BAMainActivity) this.target;
            mainActivity.startActivity(new Intent(mainActivity, BANotificationActivity.class));
        } else if (mode == 0) { //More browse click on the rating sheet
            RatingSheet ratingSheet = (RatingSheet) this.target;
            // The sheet is dismissed before onRated runs, so the listener sees it already closing.
            ratingSheet.dismiss();
            ratingSheet.listener.onRated();
        }
    }
}

package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.brandad365.modules.appModule.activity.BANotificationActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.util.Objects;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode < 0 || mode > 2) { // PLAY / PAUSE
            BAThemeCreateActivity bAThemeCreateActivity = (BAThemeCreateActivity) this.target;
            if (bAThemeCreateActivity.animationPlayer.isAnimating()) {
                bAThemeCreateActivity.viewBinding.rlPlayView.setVisibility(View.VISIBLE);
                bAThemeCreateActivity.animationPlayer.pauseAnimation();
                bAThemeCreateActivity.pauseMusic();
            } else {
                bAThemeCreateActivity.viewBinding.rlPlayView.setVisibility(View.GONE);
                bAThemeCreateActivity.animationPlayer.resumeAnimation();
                if (!bAThemeCreateActivity.watermarkEnabled && bAThemeCreateActivity.isMusic.trim().equalsIgnoreCase("true")) {
                    bAThemeCreateActivity.prepareMusic();
                }
            }
        } else if (mode == 2) { // OPEN APP LINK
            BASplashActivity bASplashActivity = (BASplashActivity) this.target;
            int code = BASplashActivity.launchCode;
            Objects.requireNonNull(bASplashActivity);
            bASplashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bASplashActivity.appUrl)));
        } else if (mode == 1) { // GO TO NOTIFICATION
            BAMainActivity bAMainActivity = (BAMainActivity) this.target;
            String str = BAMainActivity.mainPrefValue;
            Objects.requireNonNull(bAMainActivity);
            bAMainActivity.startActivity(new Intent(bAMainActivity, BANotificationActivity.class));
        } else if (mode == 0) { //More browse click on the rating sheet
            RatingSheet ratingSheet = (RatingSheet) this.target;
            ratingSheet.dismiss();
            ratingSheet.listener.onRated();
        }
    }
}

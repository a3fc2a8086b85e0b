/*
 * Click handler that starts another screen from the activity it was built with, picking the move
 * by kind. Kind 1 also finishes the splash screen after starting, and kind 2 also dismisses the
 * theme screen's bottom sheet.
 */
package ui.handlers;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;
import com.apps.brandad365.modules.themeModule.activity.BAFrameSettingActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;


/**
 * Runs one of several actions chosen by kind, so the target must match the kind. Any kind other
 * than 0, 1 or 2 does nothing.
 */
public final class ActivityClickListener implements View.OnClickListener {
    // Selects which action runs on the target
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Each cast throws ClassCastException when target is not the activity type this
                // kind expects, for example kind 0 built with a splash activity.
                BAMainActivity activity = (BAMainActivity) target;
                activity.startActivity(new Intent(activity, BAStoryViewActivity.class));
                break;
            }
            case 1: {
                BASplashActivity activity = (BASplashActivity) target;
                activity.startActivity(new Intent(activity, BAWaitActivity.class));
                // Finishing the splash activity takes it off the back stack, so pressing back on
                // the wait screen does not return to it.
                activity.finish();
                break;
            }
            case 2: {
                BAThemeCreateActivity activity = (BAThemeCreateActivity) target;
                // Unlike the other cases, the intent is built on the application context, though
                // the activity still starts it.
                activity.startActivity(new Intent(activity.getApplicationContext(), BAFrameSettingActivity.class));
                // A null bottomSheetDialog throws here after the new screen has already been
                // started.
                activity.bottomSheetDialog.dismiss();
                break;
            }
            default: break;
        }
    }
}

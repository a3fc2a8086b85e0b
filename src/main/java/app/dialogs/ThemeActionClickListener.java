/*
 * Another type-and-target click listener: type 0 dismisses a dialog, 1 retries the connection on
 * the login screen, and any other value sets a theme's logo alignment to center.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.util.NetworkUtils;

public final class ThemeActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ThemeActionClickListener(Object target, int type) {

        this.type = type;

        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:

                ((Dialog) this.target).dismiss();

                return;

            case 1: {

                BALoginActivity loginActivity = (BALoginActivity) this.target;

                // When online, the error view is hidden, the content is shown, and
                // the root becomes clickable again before reconnecting.
                if (NetworkUtils.isConnected(loginActivity)) {

                    loginActivity.binding.errorLayout.setVisibility(View.GONE);

                    loginActivity.binding.contentLayout.setVisibility(View.VISIBLE);

                    loginActivity.binding.rootLayout.setClickable(true);

                    loginActivity.onConnected();

                } else {
                    // When offline, the views' visibility and the root's clickable state stay as
                    // they were, and onNoConnection handles the rest.
                    loginActivity.onNoConnection();
                }
                return;
            }
            default: {

                // Any type other than 0 or 1 lands here, so the target must then be a
                // BAThemeCreateActivity.
                BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;

                themeActivity.saveLogoAlignment("center");

                return;
            }

        }
    }
}

package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.util.NetworkUtils;

/**
 * One listener for three buttons, where type picks the action. target must match it: 0 is a
 * Dialog, 1 a BALoginActivity, and anything else a BAThemeCreateActivity. A mismatch throws
 * ClassCastException.
 */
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

                int i = BALoginActivity.REQUEST_CODE;

                // When online, 8 (GONE) hides the error view, 0 (VISIBLE) shows the content, and
                // the root becomes clickable again before reconnecting.
                if (NetworkUtils.isConnected(loginActivity)) {

                    loginActivity.binding.errorLayout.setVisibility(8);

                    loginActivity.binding.contentLayout.setVisibility(0);

                    loginActivity.binding.rootLayout.setClickable(true);

                    loginActivity.onConnected();

                } else {
                    loginActivity.onNoConnection();
                }
                return;
            }
            // Any other type centers the logo.
            default: {

                BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;

                String str = BAThemeCreateActivity.nameOverride;

                themeActivity.saveLogoAlignment("center");

                return;
            }

        }
    }
}

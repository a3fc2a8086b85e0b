/*
 * Click handler for the share dialog's share button. It dismisses that dialog, then asks the
 * shared helper to share the app from the main activity.
 */
package ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import app.data.AppUtils;

public final class ShareAppClickListener implements View.OnClickListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public ShareAppClickListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        AppUtils.shareApp(activity);
    }
}

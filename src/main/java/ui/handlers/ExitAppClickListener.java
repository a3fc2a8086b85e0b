/*
 * Click handler for the feedback dialog's exit button. It dismisses the dialog, then finishes the
 * main activity and the activities below it with the same affinity.
 */
package ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

public final class ExitAppClickListener implements View.OnClickListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public ExitAppClickListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}

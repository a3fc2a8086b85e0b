/*
 * Sends a tap on the new-business screen's back control to that activity's own onBackPressed, so
 * it is handled like the back key.
 */
package app.listeners;

import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;

public final class NewBusinessBackClickListener implements View.OnClickListener {

    public final BANewBusinessActivity activity;

    public NewBusinessBackClickListener(BANewBusinessActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

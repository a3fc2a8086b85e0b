/*
 * Routes a tap on the set-logo screen's back control to that activity's onBackPressed, giving it
 * the same handling as the back key.
 */
package app.listeners;

import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BASetLogoActivity;

public final class SetLogoBackClickListener implements View.OnClickListener {

    public final BASetLogoActivity activity;

    public SetLogoBackClickListener(BASetLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

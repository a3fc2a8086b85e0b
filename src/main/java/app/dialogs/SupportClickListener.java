/*
 * Handles two kinds of click: kind 0 dismisses a SwipeSheet, and any other kind opens the support
 * screen from the wait activity and finishes that activity.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;
import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;


public final class SupportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SupportClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        // Every nonzero kind, such as 1 or -1, goes to support.
        if (mode != 0) {
            BAWaitActivity activity = (BAWaitActivity) this.target;
            activity.startActivity(new Intent(activity, BASupportActivity.class));
            activity.finish();
        } else {
            ((SwipeSheet) this.target).dismiss();
        }
    }
}

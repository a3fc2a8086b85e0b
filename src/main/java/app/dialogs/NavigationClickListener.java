/*
 * Handles navigation clicks by branching on an integer kind, with the target cast to the type that
 * branch needs. Kind 1 opens the business list from the main activity, kind 0 calls the
 * ShareSheet's listener, and any other value moves from the wait screen to the welcome screen.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode == 1) { // GO TO BUSINESS LIST
            BAMainActivity mainActivity = (BAMainActivity) this.target;
            mainActivity.startActivity(new Intent(mainActivity, BABusinessListActivity.class));
        } else if (mode != 0) { // GO TO WELCOME
            BAWaitActivity waitActivity = (BAWaitActivity) this.target;
            waitActivity.startActivity(new Intent(waitActivity, BAWelcomeActivity.class));
            // finish() removes the wait screen, so Back from the welcome screen does not return to
            // it.
            waitActivity.finish();
        } else { // SHARE
            ((ShareSheet) this.target).listener.onShare();
        }
    }
}

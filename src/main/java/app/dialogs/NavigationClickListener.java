package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode == 1) { // GO TO BUSINESS LIST
            BAMainActivity bAMainActivity = (BAMainActivity) this.target;
            String str = BAMainActivity.mainPrefValue;
            Objects.requireNonNull(bAMainActivity);
            bAMainActivity.startActivity(new Intent(bAMainActivity, BABusinessListActivity.class));
        } else if (mode != 0) { // GO TO WELCOME
            BAWaitActivity bAWaitActivity = (BAWaitActivity) this.target;
            int state = BAWaitActivity.waitState;
            Objects.requireNonNull(bAWaitActivity);
            bAWaitActivity.startActivity(new Intent(bAWaitActivity, BAWelcomeActivity.class));
            bAWaitActivity.finish();
        } else { // SHARE
            ((ShareSheet) this.target).listener.onShare();
        }
    }
}

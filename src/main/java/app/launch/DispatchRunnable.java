package app.launch;

import android.content.Intent;

import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import ra.n_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a BAWelcomeActivity target and moves to the splash; any other kind casts
        // target to n_2, so a mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                BAWelcomeActivity welcomeActivity = (BAWelcomeActivity) target;
                welcomeActivity.startActivity(new Intent(welcomeActivity, BASplashActivity.class));
                welcomeActivity.finish();
                return;
            default:
                n_2 delegate = (n_2) target;
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.v(popupShowing);
                delegate.m = popupShowing;
                return;
        }
    }

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        target = obj;
    }
}

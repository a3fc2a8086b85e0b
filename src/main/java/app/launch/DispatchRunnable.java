package app.launch;

import android.content.Intent;

import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a BAWelcomeActivity target and moves to the splash.
        switch (kind) {
            case 0:
                BAWelcomeActivity welcomeActivity = (BAWelcomeActivity) target;
                welcomeActivity.startActivity(new Intent(welcomeActivity, BASplashActivity.class));
                welcomeActivity.finish();
                return;
            default:
                return;
        }
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                n_2 delegate = (n_2) target;
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.v(popupShowing);
                delegate.m = popupShowing;
 */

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

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        target = obj;
    }
}

package app.callbacks;

import android.content.Context;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

import java.util.Objects;

import app.data.FileLocations;
import app.guard.ReflectionGuard;
import app.util.ActivityUtils;

/**
 * Two jobs chosen by kind. Kind 0 clears the share screen's edit and temp folders; any other kind
 * passes target to l_2.d.
 */
public final class AdAndLogRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AdAndLogRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                    // For kind 0, target must be a BASharePostsActivity, or the cast throws.
                    Context context = (BASharePostsActivity) target;
                    int adTrigger = BASharePostsActivity.DEFAULT_VALUE;
                    Objects.requireNonNull(context);
                    try {
                        // The edit folder is cleared first. An exception there is only printed and
                        // skips the temp folder.
                        BAAD.getInstance().clearFolder(FileLocations.getInstance().getEditDir(context.getApplicationContext()));
                        BAAD.getInstance().clearFolder(FileLocations.getInstance().getTempDir(context.getApplicationContext()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            default: {
                    com.facebook.appevents.x_2 event = (com.facebook.appevents.x_2) target;
                    com.facebook.appevents.l_2 loggerManager = com.facebook.appevents.l_2.a;
                    // The call runs only while ReflectionGuard has not disabled l_2. Any Throwable
                    // from the check or the call goes to handleThrowable.
                    if (!ReflectionGuard.isDisabled(com.facebook.appevents.l_2.class))
                        try {
                            ActivityUtils.checkParameterNotNull(event, "$reason");
                            com.facebook.appevents.l_2.d(event);
                        } catch (Throwable e) {
                            ReflectionGuard.handleThrowable(e, com.facebook.appevents.l_2.class);
                        }
                    break;
                }
        }
    }
}

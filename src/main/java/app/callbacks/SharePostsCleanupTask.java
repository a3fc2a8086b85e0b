package app.callbacks;

import android.content.Context;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

import java.util.Objects;

import app.data.FileLocations;

/**
 * Kind 0 clears the share screen's edit and temp folders; the other kinds of the merged class
 * were Facebook SDK work, which is not part of the app.
 */
public final class SharePostsCleanupTask implements Runnable {

    public final int kind;
    public final Object target;

    public SharePostsCleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                    // For kind 0, target must be a BASharePostsActivity, or the cast throws.
                    Context context = (BASharePostsActivity) target;
                    Objects.requireNonNull(context);
                    try {
                        // The edit folder is cleared first. An exception there is only printed and
                        // skips the temp folder.
                        BAAD.getInstance().deleteFiles(FileLocations.getInstance().getEditDir(context.getApplicationContext()));
                        BAAD.getInstance().deleteFiles(FileLocations.getInstance().getTempDir(context.getApplicationContext()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            default: {
                    break;
                }
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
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
 */

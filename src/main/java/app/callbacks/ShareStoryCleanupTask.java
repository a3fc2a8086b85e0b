package app.callbacks;

import android.content.Context;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import app.data.FileLocations;

/**
 * Mode 0 clears the edit and temp directories of a BAShareStoryActivity; the target must match or
 * the cast throws. The other modes of the merged class were Firebase Installations work, which is
 * not part of the app.
 */
public final class ShareStoryCleanupTask implements Runnable {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Context activity = (BAShareStoryActivity) target;
                // Failures while deleting are only logged, so a partly cleared directory does not
                // reach the caller.
                try {
                    BAAD.getInstance().deleteFiles(FileLocations.getInstance().getEditDir(activity.getApplicationContext()));
                    BAAD.getInstance().deleteFiles(FileLocations.getInstance().getTempDir(activity.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public ShareStoryCleanupTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                RefreshTask task = (RefreshTask) this.target;
                Object lock = RefreshTask.LOCK;
                task.refresh(false);
 */

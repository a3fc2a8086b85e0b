package app.callbacks;

import android.content.Context;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import app.data.FileLocations;
import vc.RefreshTask;

/**
 * The mode selects the job. Mode 0 clears the edit and temp directories of a BAShareStoryActivity,
 * and any other mode refreshes a RefreshTask. The target must match the mode or the cast throws.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Context bAShareStoryActivity = (BAShareStoryActivity) target;
                int deviceScreenWidth = BAShareStoryActivity.DEFAULT_VALUE;
                // Failures while deleting are only logged, so a partly cleared directory does not
                // reach the caller.
                try {
                    BAAD.getInstance().deleteFiles(FileLocations.getInstance().getEditDir(bAShareStoryActivity.getApplicationContext()));
                    BAAD.getInstance().deleteFiles(FileLocations.getInstance().getTempDir(bAShareStoryActivity.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                RefreshTask task = (RefreshTask) this.target;
                Object lock = RefreshTask.LOCK;
                task.refresh(false);
                return;
            }
        }
    }

    public DeferredTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

package exporttasks;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

/**
 * The post editor's export, run on its own thread once the limits allow it: an animated theme
 * becomes an MP4 (exportVideo), any other a PNG of the post, drawn on the UI thread
 * (saveShareImage). kind is 1 for the post editor, the only one it serves.
 */
public final class ThemeExportTask implements Runnable {
    public final BAThemeCreateActivity activity;
    public final int kind;

    public ThemeExportTask(BAThemeCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isAnimated.equals("true")) {
            activity.exportVideo();
        } else {
            activity.runOnUiThread(activity::saveShareImage);
        }
    }
}

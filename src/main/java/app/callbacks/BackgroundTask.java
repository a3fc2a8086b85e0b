package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import java.io.File;

/**
 * Runnable with two jobs chosen by mode. Mode 0 extracts the archive in source into the folder in
 * destination. Any other value logs the event named by source with the Bundle in destination. The
 * field types must match the mode, or the casts throw.
 */
public final class BackgroundTask implements Runnable {

    public final int mode;
    public final Object source;
    public final Object destination;

    public BackgroundTask(Object file, Object file2, int i) {
        this.mode = i;
        this.source = file;
        this.destination = file2;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                File file = (File) this.source;
                File folder = (File) this.destination;
                try {
                    // Extraction errors are only printed, and nothing reports the failure to the
                    // caller.
                    zip.ZipArchive zipParameters = new zip.ZipArchive(file, BAMainActivity.mainPrefValue.toCharArray());
                    zipParameters.extractTo(folder.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                String eventName = (String) this.source;
                Bundle parameters = (Bundle) this.destination;
                // Logging is skipped entirely while the guard disables EventDispatcher.
                if (guard.ReflectionGuard.isDisabled(events.EventDispatcher.class)) {
                    return;
                }
                try {
                    sdk.SdkContext appUtils = sdk.SdkContext.INSTANCE;
                    Context context = sdk.SdkContext.getApplicationContext();
                    com.facebook.appevents.q_2 logger = new com.facebook.appevents.q_2(context, null);
                    logger.d(eventName, parameters);
                    break;
                } catch (Throwable th) {
                    guard.ReflectionGuard.handle(th, events.EventDispatcher.class);
                    break;
                }
        }
    }
}

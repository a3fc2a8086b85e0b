package app.callbacks;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import net.lingala.zip4j.ZipFile;

import java.io.File;

/**
 * Mode 0 extracts the archive in source into the folder in destination; the field types must
 * match, or the casts throw. The other modes of the merged class were Facebook SDK event logging,
 * which is not part of the app.
 */
public final class BackgroundTask implements Runnable {

    public final int mode;
    public final Object source;
    public final Object destination;

    public BackgroundTask(Object source, Object destination, int mode) {
        this.mode = mode;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                File archive = (File) this.source;
                File folder = (File) this.destination;
                try {
                    // Extraction errors are only printed, and nothing reports the failure to the
                    // caller.
                    ZipFile zipFile = new ZipFile(archive, BAMainActivity.mainPrefValue.toCharArray());
                    zipFile.extractAll(folder.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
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

}
 */

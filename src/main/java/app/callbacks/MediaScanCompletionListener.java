package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanCompletionListener instance = new MediaScanCompletionListener();

    /**
     * The scan result is ignored. The callback only reads BAThemeCreateActivity.nameOverride.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String unused = BAThemeCreateActivity.nameOverride;
    }
}

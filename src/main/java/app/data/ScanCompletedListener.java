/*
 * Logs each finished media scan through one shared listener instance, which ThemeSyncActivity
 * passes to MediaScannerConnection.scanFile after saving a cropped image.
 */
package app.data;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("TAG", "Scanned " + path + ":");
    }
}

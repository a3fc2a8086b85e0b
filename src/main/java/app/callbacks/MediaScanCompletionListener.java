/*
 * One shared, stateless MediaScannerConnection listener, reached through instance, for callers
 * that start a scan but need no action when it finishes.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanCompletionListener instance = new MediaScanCompletionListener();

    /**
     * The scan result is ignored.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}

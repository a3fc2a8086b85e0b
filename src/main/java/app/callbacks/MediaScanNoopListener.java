/*
 * Scan-completion listener that ignores every result. The class holds no state, so the one shared
 * instance is enough.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanNoopListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanNoopListener instance = new MediaScanNoopListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
    }
}

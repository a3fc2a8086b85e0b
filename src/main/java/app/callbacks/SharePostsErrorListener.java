/*
 * Returning false marks playback errors as unhandled, so MediaPlayer then calls its completion
 * listener; one shared instance serves every caller.
 */
package app.callbacks;

public final class SharePostsErrorListener implements android.media.MediaPlayer.OnErrorListener {

    public static final app.callbacks.SharePostsErrorListener instance = new app.callbacks.SharePostsErrorListener();

    @Override
    public final boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        return false;
    }
}

/*
 * One shared instance whose onError returns false, leaving each error unhandled so MediaPlayer
 * goes on to its completion callback.
 */
package app.callbacks;

public final class ShareStoryErrorListener
        implements android.media.MediaPlayer.OnErrorListener {
    public static final ShareStoryErrorListener instance = new ShareStoryErrorListener();

    @Override
    public final boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        return false;
    }
}

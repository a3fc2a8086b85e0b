package app.callbacks;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

public final class ShareStoryErrorListener
        implements android.media.MediaPlayer.OnErrorListener {
    public static final ShareStoryErrorListener instance = new ShareStoryErrorListener();

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls its completion
     * listener.
     */
    @Override
    public final boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        int defaultValue = BAShareStoryActivity.DEFAULT_VALUE;
        return false;
    }
}

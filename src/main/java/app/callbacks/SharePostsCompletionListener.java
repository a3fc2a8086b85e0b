/*
 * When the post video finishes, pauses the activity's video view and shows the play icon again, so
 * the next touch restarts playback through SharePostsTouchListener.
 */
package app.callbacks;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

public final class SharePostsCompletionListener
        implements android.media.MediaPlayer.OnCompletionListener {

    public final BASharePostsActivity activity;

    public SharePostsCompletionListener(BASharePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mp) {
        BASharePostsActivity activity = this.activity;
        activity.binding.videoView.pause();
        activity.binding.imgPlay.setVisibility(View.VISIBLE);
    }
}

/*
 * When the story video finishes, pauses the activity's video view and shows the play icon again,
 * so playback can be started once more from that icon state.
 */
package app.callbacks;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

public final class ShareStoryCompletionListener
        implements android.media.MediaPlayer.OnCompletionListener {

    public final BAShareStoryActivity activity;

    public ShareStoryCompletionListener(BAShareStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mp) {
        BAShareStoryActivity activity = this.activity;
        activity.binding.videoView.pause();
        activity.binding.imgPlay.setVisibility(View.VISIBLE);
    }
}

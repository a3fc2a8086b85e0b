/*
 * Toggles the post video on each MotionEvent it receives, with no check of the action: a playing
 * video is paused and the play icon is shown, otherwise the icon is hidden and playback starts.
 * Returning false leaves the event to other handlers.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

public final class SharePostsTouchListener implements android.view.View.OnTouchListener {

    public final BASharePostsActivity activity;

    public SharePostsTouchListener(BASharePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View v, MotionEvent event) {
        BASharePostsActivity activity = this.activity;
        if (activity.binding.videoView.isPlaying()) {
            activity.binding.videoView.pause();
            activity.binding.imgPlay.setVisibility(View.VISIBLE);
        } else {
            activity.binding.imgPlay.setVisibility(View.GONE);
            activity.binding.videoView.start();
        }
        return false;
    }
}

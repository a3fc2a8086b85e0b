/*
 * Toggles the share screen's video on every touch: a playing video pauses and shows the play
 * overlay, otherwise the overlay hides and playback starts.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

public final class StoryVideoTouchListener implements View.OnTouchListener {
    public final BAShareStoryActivity activity;

    public StoryVideoTouchListener(BAShareStoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // A touch toggles playback and the play overlay
        if (activity.binding.videoView.isPlaying()) {
            activity.binding.videoView.pause();
            activity.binding.imgPlay.setVisibility(View.VISIBLE);
            // No action is checked, so any delivered event toggles. Returning false leaves the
            // event unconsumed.
            return false;
        }
        activity.binding.imgPlay.setVisibility(View.GONE);
        activity.binding.videoView.start();
        return false;
    }
}

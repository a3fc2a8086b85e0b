package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

/**
 * Each touch toggles between playing and paused. The play icon is shown only while paused.
 */
public final class StoryVideoTouchListener implements View.OnTouchListener {
    public final BAShareStoryActivity activity;

    public StoryVideoTouchListener(BAShareStoryActivity bAShareStoryActivity) {
        this.activity = bAShareStoryActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        BAShareStoryActivity bAShareStoryActivity = this.activity;
        // A touch toggles playback and the play overlay
        if (bAShareStoryActivity.binding.videoView.isPlaying()) {
            bAShareStoryActivity.binding.videoView.pause();
            bAShareStoryActivity.binding.playIcon.setVisibility(View.VISIBLE);
            // Returning false leaves the event unconsumed, so later events of the same gesture are
            // not delivered to this listener.
            return false;
        }
        bAShareStoryActivity.binding.playIcon.setVisibility(View.GONE);
        bAShareStoryActivity.binding.videoView.start();
        return false;
    }
}

/*
 * A Runnable holding a story activity; each run calls u0() on that activity's storyContent field,
 * which is read when the Runnable runs rather than when it is built.
 */
package app.callbacks;

import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;

public final class StoryViewUpdater implements java.lang.Runnable {
    public final BAStoryViewActivity activity;

    public StoryViewUpdater(BAStoryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.storyContent.u0();
    }
}

/*
 * RelativeLayout that lets a TouchTracker, configured with key, label and value at construction,
 * observe touches dispatched through it. onInterceptTouchEvent always returns false, so events
 * still reach child views; setting ignoreTouches stops only the tracking.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import helper.TouchTracker;

public final class TouchInterceptLayout extends RelativeLayout {
    public final TouchTracker touchHandler;
    public boolean ignoreTouches;

    public TouchInterceptLayout(Context context, String key, String label, String value) {
        super(context);
        TouchTracker tracker = new TouchTracker(context);
        this.touchHandler = tracker;
        tracker.key = key;
        this.touchHandler.label = label;
        this.touchHandler.value = value;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.ignoreTouches) {
            this.touchHandler.handleTouch(motionEvent);
        }
        return false;
    }
}

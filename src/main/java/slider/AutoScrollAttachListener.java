package slider;

import android.view.View;

import com.apps.brandad365.slider.AutoScroller;

/**
 * Resumes the scroller when the view is attached to a window and pauses it when detached.
 */
public final class AutoScrollAttachListener implements View.OnAttachStateChangeListener {
    public final AutoScroller scroller;

    public AutoScrollAttachListener(AutoScroller autoScroller) {
        this.scroller = autoScroller;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        AutoScroller.resume(this.scroller);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.scroller.pause();
    }

}

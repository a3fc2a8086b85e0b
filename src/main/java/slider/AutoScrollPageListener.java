/*
 * Pauses the shared AutoScroller while the user drags the pager and resumes it afterwards, but
 * only when pauseOnTouch is set; each page selection records the new position and resumes
 * scrolling.
 */
package slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.brandad365.slider.AutoScroller;

public final class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AutoScroller scroller;
    /**
     * Records whether this listener caused the pause, so pause and resume each fire only once per
     * drag.
     */
    public boolean paused;

    public AutoScrollPageListener(AutoScroller autoScroller) {
        this.scroller = autoScroller;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        AutoScroller autoScroller = this.scroller;
        if (autoScroller.pauseOnTouch) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING && !this.paused) {
                autoScroller.pause();
                this.paused = true;
            } else if (state != ViewPager.SCROLL_STATE_DRAGGING && this.paused) {
                AutoScroller.resume(autoScroller);
                this.paused = false;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        AutoScroller autoScroller = this.scroller;
        // Keeps the next automatic step relative to the page just shown, including pages the user
        // chose.
        autoScroller.currentPosition = position;
        AutoScroller.resume(autoScroller);
    }

}

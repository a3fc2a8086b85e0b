package slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.brandad365.slider.AutoScroller;

/**
 * Pauses auto-scroll while the user drags, but only if pauseOnTouch is set.
 */
public final class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AutoScroller scroller;
    public boolean paused;

    public AutoScrollPageListener(AutoScroller autoScroller) {
        this.scroller = autoScroller;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        AutoScroller autoScroller = this.scroller;
        if (autoScroller.pauseOnTouch) {
            // State 1 means the user is dragging the pager
            if (i == 1 && !this.paused) {
                autoScroller.pause();
                // The paused flag limits pause and resume to one call each per drag.
                this.paused = true;
            } else if (i != 1 && this.paused) {
                AutoScroller.resume(autoScroller);
                this.paused = false;
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        AutoScroller autoScroller = this.scroller;
        // Recording the selected page keeps the next auto step relative to it. Resume runs even
        // when pauseOnTouch is off.
        autoScroller.currentPosition = i;
        AutoScroller.resume(autoScroller);
    }

}

/*
 * Advances the AutoScroller's pager by one page with smooth scrolling, starting from its shared
 * currentPosition.
 */
package slider;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.brandad365.slider.AutoScroller;

public final class AutoScrollTask implements Runnable {
    public final AutoScroller scroller;

    public AutoScrollTask(AutoScroller autoScroller) {
        this.scroller = autoScroller;
    }

    @Override
    public final void run() {
        PagerAdapter adapter = this.scroller.viewPager.getAdapter();
        // Does nothing when auto-scroll is off, no adapter is set or fewer than two pages exist;
        // with 3 pages, position 2 moves to 0.
        if (this.scroller.autoScroll && adapter != null && adapter.getCount() >= 2) {
            // Wrap back to the first page after the last one
            if (this.scroller.currentPosition >= adapter.getCount() - 1) {
                this.scroller.currentPosition = 0;
            } else {
                this.scroller.currentPosition++;
            }
            this.scroller.viewPager.setCurrentItem(this.scroller.currentPosition, true);
        }
    }

}

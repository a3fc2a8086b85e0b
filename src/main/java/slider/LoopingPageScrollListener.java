/*
 * Calls the LoopingViewPager's handlePageSelected with its getSuperCurrentItem index, but only
 * once scrolling reaches SCROLL_STATE_IDLE, so the handler never runs during a drag or an
 * animation.
 */
package slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.brandad365.slider.LoopingViewPager;

public final class LoopingPageScrollListener extends ViewPager.SimpleOnPageChangeListener {
    public final LoopingViewPager pager;

    public LoopingPageScrollListener(LoopingViewPager loopingViewPager) {
        this.pager = loopingViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LoopingViewPager loopingViewPager = this.pager;
            LoopingViewPager.handlePageSelected(loopingViewPager, loopingViewPager.getSuperCurrentItem());
        }
    }

}

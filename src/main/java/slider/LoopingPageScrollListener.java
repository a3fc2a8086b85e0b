package slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.brandad365.slider.LoopingViewPager;

public final class LoopingPageScrollListener extends ViewPager.SimpleOnPageChangeListener {
    public final LoopingViewPager pager;

    public LoopingPageScrollListener(LoopingViewPager loopingViewPager) {
        this.pager = loopingViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // State 0 means the pager has come to rest
        if (i == 0) {
            LoopingViewPager loopingViewPager = this.pager;
            // Runs only once scrolling stops. It passes the pager's current item from
            // getSuperCurrentItem, not a mapped index.
            LoopingViewPager.handlePageSelected(loopingViewPager, loopingViewPager.getSuperCurrentItem());
        }
    }

}

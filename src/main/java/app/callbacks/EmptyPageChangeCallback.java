/*
 * A ViewPager2 page-change callback whose scroll, scroll-state and selection overrides all have
 * empty bodies, so every page event is accepted and ignored.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

public final class EmptyPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}

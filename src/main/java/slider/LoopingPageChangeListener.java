/*
 * Sits between a looping ViewPager and a delegate listener and translates the pager's padded
 * positions into real ones. It fetches the adapter from the provider on each callback and treats
 * its count as the real page count, so padded positions run from 0 to count + 1. Scroll state
 * changes pass through unchanged.
 */
package slider;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;

public final class LoopingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPager.OnPageChangeListener delegate;
    public final Function0<PagerAdapter> adapterProvider;
    /**
     * -1 means no copy-page selection is pending.
     */
    public int lastPosition;

    @SuppressWarnings("unchecked")
    public LoopingPageChangeListener(ViewPager.OnPageChangeListener listener, Function0<? extends PagerAdapter> provider) {
        this.delegate = listener;
        this.adapterProvider = (Function0<PagerAdapter>) provider;
        this.lastPosition = -1;
    }

    @Override
    public final void onPageScrolled(int pagerPosition, float positionOffset, int positionOffsetPixels) {
        PagerAdapter pagerAdapter = this.adapterProvider.invoke();
        int position = 0;
        int count = pagerAdapter != null ? pagerAdapter.getCount() : 0;
        int lastIndex = pagerAdapter != null ? pagerAdapter.getCount() - 1 : 0;
        // Scrolling away from the last real page towards the copy of the first one
        boolean isLastItem = (pagerPosition == 0 ? count - 1 : pagerPosition == count + 1 ? 0 : pagerPosition - 1) == lastIndex && positionOffset != 0.0f;
        if (!isLastItem) {
            int realCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
            if (pagerPosition == 0) {
                position = realCount - 1;
            } else if (pagerPosition != realCount + 1) {
                position = pagerPosition - 1;
            }
        }
        // That case reports position 0 with offset (1 - offset) * lastIndex, for example 0.75 * 2
        // = 1.5 for offset 0.25; otherwise it reports the mapped real position and the raw offset.
        this.delegate.onPageScrolled(position, isLastItem ? (1 - positionOffset) * lastIndex : positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.delegate.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageSelected(int position) {
        PagerAdapter pagerAdapter = this.adapterProvider.invoke();
        if (pagerAdapter != null) {
            int count = pagerAdapter.getCount();
            int realPosition = position == 0 ? count - 1 : position == count + 1 ? 0 : position - 1;
            // On a copy page the real position is reported once and remembered
            if (position == 0 || position == pagerAdapter.getCount() + 1) {
                this.delegate.onPageSelected(realPosition);
                this.lastPosition = realPosition;
                return;
            }
            // With 3 pages, selecting position 4 reports 0 and stores it, so the following jump to
            // position 1, which is also real 0, is not reported twice; the stored value then
            // resets.
            if (realPosition != this.lastPosition) {
                this.delegate.onPageSelected(realPosition);
            }
            this.lastPosition = -1;
        }
    }

}

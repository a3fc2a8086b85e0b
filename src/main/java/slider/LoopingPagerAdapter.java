/*
 * Wraps a PagerAdapter for a looping ViewPager: the count gains two copy slots, and
 * instantiateItem and destroyItem translate padded positions to real ones before calling the
 * wrapped adapter. Every other call, including page titles, widths, the primary item and saved
 * state, goes to the wrapped adapter with its arguments unchanged.
 */
package slider;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class LoopingPagerAdapter extends PagerAdapter {
    public final PagerAdapter wrappedAdapter;

    public LoopingPagerAdapter(PagerAdapter pagerAdapter) {
        this.wrappedAdapter = pagerAdapter;
    }

    // Adds a copy of the last page in front and of the first page at the end
    @Override
    public final int getCount() {
        // A single page is not padded, so position 0 maps to itself.
        int count = this.wrappedAdapter.getCount();
        return count > 1 ? count + 2 : count;
    }

    @Override
    public final float getPageWidth(int position) {
        return this.wrappedAdapter.getPageWidth(position);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        this.wrappedAdapter.startUpdate(container);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        this.wrappedAdapter.finishUpdate(container);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object page) {
        this.wrappedAdapter.setPrimaryItem(container, position, page);
    }

    @Override
    public final Parcelable saveState() {
        return this.wrappedAdapter.saveState();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.wrappedAdapter.getPageTitle(position);
    }

    @Override
    public final int getItemPosition(Object page) {
        return this.wrappedAdapter.getItemPosition(page);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PagerAdapter pagerAdapter = this.wrappedAdapter;
        // With 3 real pages, positions 0..4 map to 2, 0, 1, 2, 0, so the wrapped adapter must
        // accept being asked to instantiate the same real index twice, once for the real slot and
        // once for its copy.
        return pagerAdapter.instantiateItem(container, position == 0 ? pagerAdapter.getCount() - 1 : position == pagerAdapter.getCount() + 1 ? 0 : position - 1);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        PagerAdapter pagerAdapter = this.wrappedAdapter;
        // Uses the same mapping, so a copy slot's page is destroyed through its real index.
        pagerAdapter.destroyItem(container, position == 0 ? pagerAdapter.getCount() - 1 : position == pagerAdapter.getCount() + 1 ? 0 : position - 1, page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        return this.wrappedAdapter.isViewFromObject(view, page);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        this.wrappedAdapter.restoreState(state, loader);
    }
}

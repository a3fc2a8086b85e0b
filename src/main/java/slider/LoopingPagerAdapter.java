package slider;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps any PagerAdapter and adds copy pages so swiping past either end can loop. Only page
 * creation and removal translate positions; the other calls pass the pager position through
 * unchanged.
 */
public final class LoopingPagerAdapter extends PagerAdapter {
    public final PagerAdapter wrappedAdapter;

    public LoopingPagerAdapter(PagerAdapter pagerAdapter) {
        this.wrappedAdapter = pagerAdapter;
    }

    // Adds a copy of the last page in front and of the first page at the end
    @Override
    public final int getCount() {
        int count = this.wrappedAdapter.getCount();
        // With 0 or 1 real pages no copies are added, so a single page does not loop.
        return count > 1 ? count + 2 : count;
    }

    @Override
    public final float getPageWidth(int i) {
        return this.wrappedAdapter.getPageWidth(i);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.startUpdate(viewGroup);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        this.wrappedAdapter.finishUpdate(viewGroup);
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        this.wrappedAdapter.setPrimaryItem(viewGroup, i, obj);
    }

    @Override
    public final Parcelable saveState() {
        return this.wrappedAdapter.saveState();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.wrappedAdapter.getPageTitle(i);
    }

    @Override
    public final int getItemPosition(Object obj) {
        return this.wrappedAdapter.getItemPosition(obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        PagerAdapter pagerAdapter = this.wrappedAdapter;
        // With 3 real pages, pager positions 0 to 4 create real pages 2, 0, 1, 2, 0. The first and
        // last real pages are each instantiated twice.
        Object instantiateItem = pagerAdapter.instantiateItem(viewGroup, i == 0 ? pagerAdapter.getCount() - 1 : i == pagerAdapter.getCount() + 1 ? 0 : i - 1);
        return instantiateItem;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        PagerAdapter pagerAdapter = this.wrappedAdapter;
        // This must use the same mapping as instantiateItem so each page is destroyed with the
        // index it was created with.
        pagerAdapter.destroyItem(viewGroup, i == 0 ? pagerAdapter.getCount() - 1 : i == pagerAdapter.getCount() + 1 ? 0 : i - 1, obj);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return this.wrappedAdapter.isViewFromObject(view, obj);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.wrappedAdapter.restoreState(parcelable, classLoader);
    }
}

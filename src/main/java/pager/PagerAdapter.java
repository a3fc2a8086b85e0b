package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply pages. Subclasses provide {@link #getCount()} and
 * {@link #isViewFromObject(View, Object)}, and must override {@link #instantiateItem(ViewGroup, int)}
 * and {@link #destroyItem(ViewGroup, int, Object)}, whose default implementations throw.
 */
public abstract class PagerAdapter {
    /**
     * Shared by every observer registered on this adapter.
     */
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    /**
     * Adapters that supply pages must override this and destroyItem, or the default throws.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
    /**
     * Returns null, so restoreState gets nothing to apply unless both are overridden.
     */
    public Parcelable saveState() { return null; }
    public void restoreState(Parcelable state, ClassLoader loader) { }
    public CharSequence getPageTitle(int i) { return null; }
    /**
     * 1.0 for every position unless overridden.
     */
    public float getPageWidth(int i) { return 1.f; }

    public int getItemPosition(Object item) {
        return -1;
    }
}

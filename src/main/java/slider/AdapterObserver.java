package slider;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Relays change and invalidation events to the stored adapter. Both kinds are forwarded as a
 * change.
 */
public final class AdapterObserver extends DataSetObserver {
    public final PagerAdapter adapter;

    public AdapterObserver(PagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
    }

    @Override
    public final void onChanged() {
        PagerAdapter pagerAdapter = this.adapter;
        // b is read while holding the adapter's monitor, and a is notified only after the lock is
        // released.
        synchronized (pagerAdapter) {
            DataSetObserver dataSetObserver = pagerAdapter.b;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        pagerAdapter.a.notifyChanged();
    }

    @Override
    public final void onInvalidated() {
        PagerAdapter pagerAdapter = this.adapter;
        synchronized (pagerAdapter) {
            DataSetObserver dataSetObserver = pagerAdapter.b;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        pagerAdapter.a.notifyChanged();
    }

}

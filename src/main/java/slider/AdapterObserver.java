/*
 * Forwards both data-set changes and invalidation from an observed source to the held PagerAdapter
 * as notifyDataSetChanged, so its pager re-queries its pages in either case.
 */
package slider;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

public final class AdapterObserver extends DataSetObserver {
    public final PagerAdapter adapter;

    public AdapterObserver(PagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        this.adapter.notifyDataSetChanged();
    }

}

/*
 * Wraps a FragmentStatePagerAdapter for a looping pager, padding its count and translating padded
 * positions to real ones when fragments are built.
 */
package slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class LoopingFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentStatePagerAdapter wrappedAdapter;

    public LoopingFragmentStatePagerAdapter(FragmentStatePagerAdapter pagerAdapter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.wrappedAdapter = pagerAdapter;
    }

    @Override
    public final int getItemPosition(Object page) {
        return this.wrappedAdapter.getItemPosition(page);
    }

    @Override
    public final float getPageWidth(int position) {
        return this.wrappedAdapter.getPageWidth(position);
    }

    // Adds a copy of the last page in front and of the first page at the end
    @Override
    public final int getCount() {
        int count = this.wrappedAdapter.getCount();
        // A single page, or none, is left unpadded, so nothing loops.
        return count > 1 ? count + 2 : count;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.wrappedAdapter.getPageTitle(position);
    }

    @Override
    public final Fragment getItem(int position) {
        FragmentStatePagerAdapter adapter = this.wrappedAdapter;
        // Position 0 yields the last real fragment and count + 1 the first, so each edge fragment
        // is built twice, once for each copy; with 4 pages, position 5 maps to 0 and position 3 to
        // 2.
        return adapter.getItem(position == 0 ? adapter.getCount() - 1 : position == adapter.getCount() + 1 ? 0 : position - 1);
    }
}

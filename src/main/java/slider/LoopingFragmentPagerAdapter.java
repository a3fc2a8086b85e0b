/*
 * Wraps a FragmentPagerAdapter so that a looping pager sees two extra edge pages, and maps each
 * padded position back to a real one when it builds fragments.
 */
package slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class LoopingFragmentPagerAdapter extends FragmentPagerAdapter {
    public final FragmentPagerAdapter wrappedAdapter;

    @Override
    public final long getItemId(int position) {
        // Uses the padded position, so each of the count + 2 slots, copies included, gets its own
        // fragment id.
        return position;
    }

    public LoopingFragmentPagerAdapter(FragmentPagerAdapter pagerAdapter, FragmentManager fragmentManager) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        return count > 1 ? count + 2 : count;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.wrappedAdapter.getPageTitle(position);
    }

    @Override
    public final Fragment getItem(int position) {
        FragmentPagerAdapter adapter = this.wrappedAdapter;
        // With 3 real pages, positions 0..4 map to 2, 0, 1, 2, 0; with one page, position 0 maps
        // to itself.
        return adapter.getItem(position == 0 ? adapter.getCount() - 1 : position == adapter.getCount() + 1 ? 0 : position - 1);
    }
}

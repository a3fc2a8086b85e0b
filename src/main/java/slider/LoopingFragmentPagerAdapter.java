package slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class LoopingFragmentPagerAdapter extends FragmentPagerAdapter {
    public final FragmentPagerAdapter wrappedAdapter;

    @Override
    public final long getItemId(int i) {
        // Ids are raw pager positions, so each copy page gets its own fragment, separate from the
        // real page it mirrors.
        return (long) i;
    }

    public LoopingFragmentPagerAdapter(FragmentPagerAdapter pagerAdapter, FragmentManager fragmentManager) {
        // Behavior 1 resumes only the current fragment.
        super(fragmentManager, 1);
        this.wrappedAdapter = pagerAdapter;
    }

    @Override
    public final int getItemPosition(Object obj) {
        return this.wrappedAdapter.getItemPosition(obj);
    }

    @Override
    public final float getPageWidth(int i) {
        return this.wrappedAdapter.getPageWidth(i);
    }

    // Adds a copy of the last page in front and of the first page at the end
    @Override
    public final int getCount() {
        int count = this.wrappedAdapter.getCount();
        return count > 1 ? count + 2 : count;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.wrappedAdapter.getPageTitle(i);
    }

    @Override
    public final Fragment getItem(int i) {
        FragmentPagerAdapter adapter = this.wrappedAdapter;
        // Maps a pager position to a real index. With 3 real pages, positions 0 to 4 map to 2, 0,
        // 1, 2, 0.
        return adapter.getItem(i == 0 ? adapter.getCount() - 1 : i == adapter.getCount() + 1 ? 0 : i - 1);
    }
}

package listeners;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.dashboardModule.fragment.BAMyBusinessFragment;

/**
 * My-business tab paging, like the custom tab's ScrollListener: at the last row a progress row is
 * shown, then the next categories of the fragment's list replace it.
 */
public final class BusinessScrollListener extends RecyclerView.OnScrollListener {

    public final BAMyBusinessFragment fragment;

    public BusinessScrollListener(BAMyBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!fragment.isLoadingMore && linearLayoutManager != null
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.visibleCategories.size() - 1) {
            fragment.visibleCategories.add(null);
            fragment.categoryAdapter.notifyItemInserted(fragment.visibleCategories.size() - 1);
            fragment.isLoadingMore = true;
            new Handler().postDelayed(() -> {
                int size = fragment.visibleCategories.size() - 1;
                fragment.visibleCategories.remove(size);
                fragment.categoryAdapter.notifyItemRemoved(size);
                int end = Math.min(size + 4, fragment.categories.size());
                for (int i = size; i < end; i++) {
                    fragment.visibleCategories.add(fragment.categories.get(i));
                }
                fragment.categoryAdapter.notifyItemRangeInserted(size, end - size);
                fragment.isLoadingMore = false;
            }, 10);
        }
    }
}

/*
 * Triggers paging in the custom fragment: when the last item becomes fully visible, it appends a
 * null placeholder and posts a LoadMoreTask, which swaps the placeholder for the next categories.
 */
package app.ui.themes;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.dashboardModule.fragment.BACustomFragment;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final BACustomFragment fragment;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!fragment.isLoadingMore && linearLayoutManager != null) {
            // Reached the last item: show a placeholder and load the next page shortly after.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.displayedItems.size() - 1) {
                fragment.displayedItems.add(null);
                fragment.categoryAdapter.notifyItemInserted(fragment.displayedItems.size() - 1);
                // The Handler is bound to the looper of the thread calling onScrolled, so the task
                // runs on that thread after at least 10 ms.
                Handler handler = new Handler();
                handler.postDelayed(new LoadMoreTask(fragment), 10);
                // Set in the same pass so later scroll events add no second placeholder until
                // LoadMoreTask clears the flag.
                fragment.isLoadingMore = true;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}

/*
 * Pages the theme list: when scrolling reaches the end of the loaded items, it appends a null
 * placeholder row, posts ThemeLoadMoreRunnable one second later and sets isLoading so further
 * scrolls wait.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

public final class ThemeScrollListener extends RecyclerView.OnScrollListener {

    public final BAThemeActivity activity;

    public ThemeScrollListener(BAThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int
            newState) {
        // No-op
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The RecyclerView must use a LinearLayoutManager, or this cast throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (!activity.isLoading) {
            int visibleCount = linearLayoutManager.getChildCount();
            int totalCount = linearLayoutManager.getItemCount();
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            // For example, 4 children visible from position 8 out of 12 items gives 4 + 8 >= 12,
            // which triggers loading.
            boolean loadMore = visibleCount + firstVisible >= totalCount;
            if (loadMore) {
                activity.previewThemes.add(null);
                activity.adapter.notifyItemInserted(activity.previewThemes.size() - 1);
                new android.os.Handler().postDelayed(new ThemeLoadMoreRunnable(activity), 1000L);
                // Set after posting; the Handler uses this thread's looper, so the delayed
                // runnable cannot clear the flag before this line runs.
                activity.isLoading = true;
            }
        }
    }
}

package app.ui.themes;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;

/**
 * Home tab paging, like the custom tab's ScrollListener: at the last row a progress row is shown
 * and the next categories are added shortly after (DeferredUiTask kind 0).
 */
public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final BAHomeFragment fragment;

    public HomeScrollListener(BAHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!fragment.isLoadingMore && linearLayoutManager != null) {
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.visibleCategories.size() - 1) {
                fragment.visibleCategories.add(null);
                fragment.categoryAdapter.notifyItemInserted(fragment.visibleCategories.size() - 1);
                Handler handler = new Handler();
                handler.postDelayed(new DeferredUiTask(fragment, 0), 10);
                fragment.isLoadingMore = true;
            }
        }
    }
}

/*
 * Runnable posted by ScrollListener that replaces the loading placeholder at the end of
 * displayedItems with up to four more categories, then clears the flag so scrolling can trigger
 * the next page.
 */
package app.ui.themes;

import com.apps.brandad365.modules.dashboardModule.fragment.BACustomFragment;

import lombok.RequiredArgsConstructor;

import models.Category;

import java.util.ArrayList;

@RequiredArgsConstructor
public final class LoadMoreTask implements Runnable {

    public final BACustomFragment fragment;

    @Override
    public final void run() {
        ArrayList<Category> displayedItems = fragment.displayedItems;
        int start = displayedItems.size() - 1;
        displayedItems.remove(start);
        int size = fragment.displayedItems.size();
        fragment.categoryAdapter.notifyItemRemoved(size);
        // With 4 categories shown plus the placeholder and 10 in total: start 4, size 4, end 8, so
        // categories 4 to 7 are added and announced as inserted at position 4.
        int end = size + 4;
        if (end > fragment.categories.size()) end = fragment.categories.size();
        for (; size < end; size++) {
            try {
                fragment.displayedItems.add(fragment.categories.get(size));
            }catch (Exception e){
                e.printStackTrace();
                break;
            }
        }
        fragment.categoryAdapter.notifyItemRangeInserted(start, fragment.displayedItems.size() - start);
        fragment.isLoadingMore = false;
    }
}

/*
 * Runs one of two deferred UI actions on a target chosen by kind: kind 0 appends the next page of
 * home categories, and any other value shows the chooser's dialog.
 */
package app.ui.themes;

import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;

import models.Category;

import java.util.ArrayList;

public final class DeferredUiTask implements Runnable {

    public final int kind;
    public final Object target;
    
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                BAHomeFragment fragment = (BAHomeFragment) target;
                ArrayList<Category> visibleCategories = fragment.visibleCategories;
                // Drops the last visible entry and reports its removal at the new size, then
                // appends up to three categories starting at that index. With 6 visible and 7
                // categories: start 5, size 5, end 7, so indices 5 and 6 are added and announced
                // as inserted at position 5.
                int start = visibleCategories.size() - 1;
                visibleCategories.remove(start);
                int size = fragment.visibleCategories.size();
                fragment.categoryAdapter.notifyItemRemoved(size);
                int end = size + 3;
                if (end > fragment.categories.size()) end = fragment.categories.size();
                while (true) {
                    if (size >= end) break;
                    // A failing lookup stops the append early, and the insert notification still
                    // covers whatever was added.
                    try { fragment.visibleCategories.add(fragment.categories.get(size)); }catch (Exception e){e.printStackTrace();break;}
                    size++;
                }
                fragment.categoryAdapter.notifyItemRangeInserted(start, fragment.visibleCategories.size() - start);
                // Cleared last so another load can begin only after this page is in place.
                fragment.isLoadingMore = false;
            }
            default -> ((BAChooseImage) target).dialog.show();
        }
    }

    public DeferredUiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}

/*
 * Runs after ThemeScrollListener posts it. It drops the trailing null loading row from
 * previewThemes, appends up to six more entries from themes, notifies the adapter and clears
 * isLoading so another page can load.
 */
package app.callbacks;

import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

public final class ThemeLoadMoreRunnable implements Runnable {

    public final BAThemeActivity activity;

    public ThemeLoadMoreRunnable(BAThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BAThemeActivity activity = this.activity;
        activity.previewThemes.remove(activity.previewThemes.size() - 1);
        int pageSize = 6;
        int startIndex = activity.previewThemes.size();
        activity.adapter.notifyItemRemoved(startIndex);
        // For example, with 12 shown out of 15 themes: startIndex is 12, endIndex is clipped from
        // 18 to 15, and three themes are added.
        int endIndex = startIndex + pageSize;
        if (endIndex > activity.themes.size()) {
            endIndex = activity.themes.size();
        }
        for (int i = startIndex; i < endIndex; ++i) {
            try {
                activity.previewThemes.add(activity.themes.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        activity.adapter.notifyItemRangeInserted(startIndex, activity.previewThemes.size() - startIndex);
        activity.isLoading = false;
    }
}

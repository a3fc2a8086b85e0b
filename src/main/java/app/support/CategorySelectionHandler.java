package app.support;

import app.adapters.BusinessCategoryAdapter;

/**
 * The category list's listener: it only keeps the category screen, which a row tap reads back.
 */
public final class CategorySelectionHandler implements BusinessCategoryAdapter.OnCategorySelectedListener {
    public final Object activity;

    public CategorySelectionHandler(Object activity) {
        this.activity = activity;
    }
}

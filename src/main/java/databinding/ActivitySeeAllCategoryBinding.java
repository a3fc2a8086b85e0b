package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_see_all_category.
 */
public final class ActivitySeeAllCategoryBinding {
    public final RelativeLayout root;
    public final RecyclerView categoryRecyclerView;
    public final ToolbarBinding toolbarInclude;

    public ActivitySeeAllCategoryBinding(RelativeLayout root, RecyclerView categoryRecyclerView, ToolbarBinding toolbarInclude) {
        this.root = root;
        this.categoryRecyclerView = categoryRecyclerView;
        this.toolbarInclude = toolbarInclude;
    }
}

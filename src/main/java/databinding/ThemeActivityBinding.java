package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_theme.
 */
public final class ThemeActivityBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public ThemeActivityBinding(RelativeLayout root, RecyclerView recyclerView, ToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

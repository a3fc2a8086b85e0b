package databinding;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_theme_creation (My creations): the Post/Story tabs, the toolbar and the pager.
 */
public final class ActivityThemeCreationBinding {
    public final RelativeLayout root;
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbarInclude;
    public final ViewPager viewPager;

    public ActivityThemeCreationBinding(RelativeLayout root, TabLayout tabLayout, ToolbarBinding toolbarInclude, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbarInclude = toolbarInclude;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

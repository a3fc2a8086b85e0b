/*
 * Shows a downloads screen with a ViewPager whose pages come from TabPagerAdapter, linked to a
 * TabLayout. onCreate checks for three views and links the tabs to the pager. It then gives each
 * tab a custom label view, with index 0 labelled as posts and styled as selected, and index 1
 * labelled as stories and styled as unselected. A page listener restyles the labels as the pager
 * scrolls, using selectedTab to remember which label to clear. Finally it selects the tab at
 * selectedTab.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.ThemeCreationBackListener;
import app.data.BaseActivity;
import app.themes.TabPagerAdapter;
import databinding.ActivityThemeCreationBinding;
import databinding.ToolbarBinding;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.android.material.tabs.TabLayout;

@SuppressLint("UseCompatLoadingForDrawables")
public class BAThemeCreationActivity extends BaseActivity {
    /**
     * The index of the tab that starts selected, and the starting value of selectedTab.
     */
    public static final int INITIAL_TAB = 0;

    public ActivityThemeCreationBinding binding;

    public TabPagerAdapter pagerAdapter;

    /**
     * Holds the index of the highlighted tab; onPageScrolled reads it to clear the old label and
     * then overwrites it.
     */
    public int selectedTab = INITIAL_TAB;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_theme_creation, null, false);
        // Tracks which required view is missing for the error message
        int missingViewId = R.id.tabLayout;
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        if (tabLayout != null) {
            missingViewId = R.id.toolbarInclude;
            View toolbarView = view.findViewById(R.id.toolbarInclude);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                // The pager is looked up only after the toolbar is bound; if it is null, control
                // falls through and the error names the pager.
                ViewPager viewPager = view.findViewById(R.id.viewPager);
                if (viewPager != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new ActivityThemeCreationBinding(root, tabLayout, toolbarBinding, viewPager);
                    setContentView(root);

                    binding.toolbarInclude.title.setText(getResources().getString(R.string.downloads_title));
                    binding.toolbarInclude.backButton.setOnClickListener(new ThemeCreationBackListener(this));

                    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

                    // Linking the tabs to the pager lets TabLayout build its tabs from the pager's
                    // adapter, and the label loop below runs over those tabs.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.setAdapter(pagerAdapter);

                    // The loop runs once per tab; an index above 1 gets neither a label name nor
                    // any styling.
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                        View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                        TextView tabLabel = tabView.findViewById(R.id.category);

                        String categoryName = null;

                        // Only indices 0 and 1 get names, and any other index keeps a null name.
                        if (i == 0) {
                            categoryName = getString(R.string.post);
                        } else if (i == 1) {
                            categoryName = getString(R.string.stories);
                        }

                        // The starting styles match INITIAL_TAB being 0, with the first label
                        // highlighted.
                        if (i == 0) {
                            tabLabel.setBackground(getResources().getDrawable(R.drawable.text_bg_select));
                            tabLabel.setTextColor(getResources().getColor(R.color.black));
                        } else if (i == 1) {
                            tabLabel.setBackground(getResources().getDrawable(R.drawable.text_bg_unselect));
                            tabLabel.setTextColor(getResources().getColor(R.color.textBackgroundColor));
                        }


                        tabLabel.setText(categoryName);
                        tabLabel.setTypeface(BAWelcomeActivity.appTypeface);
                        // setCustomView stores the inflated view and updates the tab to show it.
                        tab.setCustomView(tabView);
                    }

                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // ViewPager reports the leftmost visible page. Dragging from page 0 to
                            // page 1 reports position 0 with a rising offset, so tab 0 stays
                            // highlighted until page 1 settles and reports 1.
                            TextView previousLabel = binding.tabLayout.getTabAt(selectedTab).getCustomView().findViewById(R.id.category);
                            previousLabel.setBackground(BAThemeCreationActivity.this.getResources().getDrawable(R.drawable.text_bg_unselect, null));
                            previousLabel.setTextColor(BAThemeCreationActivity.this.getResources().getColor(R.color.textBackgroundColor, null));
                            // The index is updated between clearing and restyling, so the next
                            // call clears this label; when position equals the old index, the same
                            // label is cleared and then highlighted again.
                            selectedTab = position;
                            TextView currentLabel = binding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.category);
                            currentLabel.setBackground(BAThemeCreationActivity.this.getResources().getDrawable(R.drawable.text_bg_select, null));
                            currentLabel.setTextColor(BAThemeCreationActivity.this.getResources().getColor(R.color.black, null));
                        }
                    });


                    // Guards against getTabAt returning null when the adapter has no pages.
                    if (binding.tabLayout.getTabCount() > 0) {
                        binding.tabLayout.getTabAt(selectedTab).select();
                    }
                    return;
                }
                // Reached only when the pager lookup failed.
                missingViewId = R.id.viewPager;
            }
        }
        // The message names whichever id was assigned last, which is the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }
}

/*
 * Shows the themes of one sub-category in a two-column grid. onCreate checks that the required
 * views exist, reads the screen, sub-category id and sub-category name from the intent, and uses
 * the screen value to choose which ThemeDatabase query to run. It copies every cursor row into
 * themes and hands only a short preview list to the adapter. The lists, adapter and isLoading are
 * public fields, and the activity itself is passed to the scroll and click listeners.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ThemeScrollListener;
import com.apps.brandad365.R;
import app.data.BaseActivity;
import app.data.ThemeDatabase;
import databinding.ThemeActivityBinding;
import databinding.ToolbarBinding;
import app.themes.ThemeAdapter;

import listeners.ThemeClickListener;

import models.ExtraItem;

import locale.LocaleHelper;

import java.util.ArrayList;

/**
 * The Range suppression covers the getColumnIndex results that are passed straight to the cursor
 * getters below.
 */
@SuppressLint("Range")
public class BAThemeActivity extends BaseActivity {
    /**
     * Assigned only after both required views are found, so it stays null if onCreate throws.
     */
    public ThemeActivityBinding binding;

    public ArrayList<ExtraItem> themes = new ArrayList<>();
    public ThemeDatabase themeDatabase;

    public String screen;
    public int subCategoryId;
    public String subCategoryName;

    public ThemeAdapter adapter;

    public ArrayList<ExtraItem> previewThemes = new ArrayList<>();

    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_theme, null, false);
        // Tracks which required view is missing for the error message
        int missingViewId = R.id.themeRecyclerView;
        RecyclerView recyclerView = view.findViewById(R.id.themeRecyclerView);
        if (recyclerView != null) {
            // Switch the reported id before the toolbar lookup, so the exception names the toolbar
            // if that lookup is the one that fails.
            missingViewId = R.id.toolbarInclude;
            View toolbarView = view.findViewById(R.id.toolbarInclude);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                // This cast requires the layout's root to be a RelativeLayout, or a
                // ClassCastException is thrown.
                RelativeLayout root = (RelativeLayout) view;
                binding = new ThemeActivityBinding(root, recyclerView, toolbarBinding);
                setContentView(root);

                themeDatabase = new ThemeDatabase(this);
                // The screen extra is required, because the query choice below calls equals on it
                // directly.
                screen = getIntent().getStringExtra("screen");
                // If the extra is missing, the id defaults to 0.
                subCategoryId = getIntent().getIntExtra("subCategoryId", 0);
                subCategoryName = getIntent().getStringExtra("subCategoryName");

                String titleText = "" + subCategoryName;
                binding.toolbar.title.setText(titleText);

                binding.toolbar.backButton.setOnClickListener(new ThemeClickListener(this, 2));

                Cursor cursor = null;
                themes = new ArrayList<>();

                // "home" selects regular themes and "business" selects business themes; any other
                // value selects custom themes.
                if (screen.equals("home")) {
                    cursor = themeDatabase.getRegularThemes(subCategoryId);
                } else if (screen.equals("business")) {
                    cursor = themeDatabase.getBusinessThemes(subCategoryId);
                } else {
                    cursor = themeDatabase.getCustomThemes(subCategoryId);
                }

                // moveToFirst returns false on an empty result, so the loop is skipped and themes
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        // Each column is found by name, and the values must be passed in the order
                        // of the ExtraItem constructor's parameters.
                        themes.add(new ExtraItem(cursor.getInt(cursor.getColumnIndex("theme_id")),
                                cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("theme_name")),
                                cursor.getString(cursor.getColumnIndex("theme_thumbnail")), cursor.getString(cursor.getColumnIndex("theme_bundle")),
                                cursor.getString(cursor.getColumnIndex("theme_extra_text")), cursor.getString(cursor.getColumnIndex("theme_extra_image")),
                                cursor.getString(cursor.getColumnIndex("is_extra_text")), cursor.getString(cursor.getColumnIndex("is_extra_image")),
                                cursor.getString(cursor.getColumnIndex("theme_dimension")), cursor.getString(cursor.getColumnIndex("theme_footer")),
                                cursor.getString(cursor.getColumnIndex("is_premium")), cursor.getString(cursor.getColumnIndex("is_new")),
                                cursor.getString(cursor.getColumnIndex("is_music")), cursor.getString(cursor.getColumnIndex("is_animated")),
                                cursor.getString(cursor.getColumnIndex("theme_type"))
                        ));
                    } while (cursor.moveToNext());
                }

                // The cursor is closed once every row has been copied, so afterwards the data
                // lives only in themes.
                cursor.close();

                // Only the first six themes are shown initially
                for (int i = 0; i < themes.size(); i++) {
                    // With 10 themes, indices 0 to 5 are copied, giving 6 items; with 4 themes,
                    // all 4 are copied.
                    if (i < 6) {
                        previewThemes.add(themes.get(i));
                    }
                }

                // The adapter is given previewThemes rather than themes, so it displays only the
                // preview list.
                this.adapter = new ThemeAdapter(this, screen, previewThemes);

                binding.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false));
                binding.recyclerView.setAdapter(adapter);
                // The listener receives the activity, which gives it the public themes,
                // previewThemes, adapter and isLoading fields.
                binding.recyclerView.addOnScrollListener(new ThemeScrollListener(this));
                return;
            }
        }
        // Reached when either lookup returns null; getResourceName turns the stored id into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is wrapped by LocaleHelper before the framework attaches it, so the
        // activity's resources resolve through the wrapped context.
        super.attachBaseContext(LocaleHelper.wrap(context));
    }
}

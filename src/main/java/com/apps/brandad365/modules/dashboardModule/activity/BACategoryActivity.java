/*
 * Shows a two-column grid of categories read from the local theme database, under a toolbar whose
 * title comes from the launching intent. onCreate checks that the required views exist, builds the
 * binding, opens the database and then calls populateCategories. populateCategories reads every
 * row of regular_category into the categories list and attaches the adapter. If a required view is
 * missing, onCreate throws a NullPointerException that names the view's resource.
 */
package com.apps.brandad365.modules.dashboardModule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themes.SubCategoryAdapter;

import app.data.BaseActivity;
import app.data.ThemeDatabase;

import com.apps.brandad365.R;

import databinding.ActivitySeeAllCategoryBinding;
import databinding.ToolbarBinding;

import java.util.ArrayList;

import locale.LocaleHelper;

import models.Category;

import ui.CategoryItemDecoration;

/**
 * Suppressing the Range lint check silences the warning that getColumnIndex can return -1 when its
 * result is passed to the cursor getters in populateCategories.
 */
@SuppressLint("Range")
public class BACategoryActivity extends BaseActivity {

    // intent data
    public String categoryName;

    //binding
    public ActivitySeeAllCategoryBinding binding;

    // database
    public ThemeDatabase dbHelper;

    // list
    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleHelper.wrap rather than through the raw base context.
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_see_all_category, null, false);
        int id;
        // Each lookup stores its id before the null check, so a break leaves id on the first
        // missing view; for example, if toolbarInclude is absent, the exception below names
        // R.id.toolbarInclude.
        missingId:
        {
            id = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = rootView.findViewById(id);
            if (categoryRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbarInclude;
            View toolbarInclude = rootView.findViewById(id);
            if (toolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarInclude);
            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // a ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;
            binding = new ActivitySeeAllCategoryBinding(root, categoryRecyclerView, toolbarBinding);
            setContentView(root);

            // Database Init
            dbHelper = new ThemeDatabase(this);

            // Intent Data
            categoryName = getIntent().getStringExtra("categoryName");

            // Toolbar
            binding.toolbarInclude.title.setText(categoryName+"");
            binding.toolbarInclude.backButton.setOnClickListener(v -> onBackPressed());

            // This call must come after dbHelper is created, because populateCategories opens it
            // at once.
            populateCategories();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private void populateCategories() {
        // Clearing first means a repeat call replaces the rows instead of appending them.
        categories.clear();
        dbHelper.open();

        // The query uses the static ThemeDatabase.database, which is only usable after
        // dbHelper.open() above.
        Cursor cursor = ThemeDatabase.database.rawQuery("select * from regular_category", null);
        // moveToFirst is false for an empty table; the list then stays empty, and an adapter with
        // no items is still attached.
        if (cursor.moveToFirst()){
            do {
                int subCategoryId = cursor.getInt(cursor.getColumnIndex("sub_category_id"));
                String subCategoryName = cursor.getString(cursor.getColumnIndex("sub_category_name"));
                String subCategoryIcon = cursor.getString(cursor.getColumnIndex("sub_category_icon"));
                categories.add(new Category(subCategoryId, subCategoryName, subCategoryIcon));
            }while (cursor.moveToNext());
        }
        cursor.close();

        // RecyclerView
        binding.categoryRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false));
        SubCategoryAdapter categoryAdapter = new SubCategoryAdapter(this, categories);
        binding.categoryRecyclerView.setAdapter(categoryAdapter);
        binding.categoryRecyclerView.addItemDecoration(new CategoryItemDecoration());
    }
}

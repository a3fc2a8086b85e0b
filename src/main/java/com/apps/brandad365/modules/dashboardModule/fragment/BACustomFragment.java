/*
 * Shows the custom-theme screen as a vertical list of categories read from the local
 * custom_category table. An empty table asks the theme manager to load custom themes and leaves
 * the shimmer placeholder running. Otherwise the shimmer is stopped and hidden, and at most the
 * first four categories go into the list the adapter shows. The category listener and the scroll
 * listener both receive this fragment itself, and with it its public lists and loading flag.
 */
package com.apps.brandad365.modules.dashboardModule.fragment;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.admanager.BAAD;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.themes.CategoryAdapter;
import app.themes.ItemAdapter;

import java.util.ArrayList;

import app.data.BaseFragment;
import app.data.ThemeDatabase;

import app.ui.themes.CustomCategoryListener;
import app.ui.themes.ScrollListener;

import models.Category;
import models.ExtraItem;

import databinding.CustomBinding;

/**
 * getColumnIndex can return -1, which lint flags when its result is passed to cursor getters. This
 * suppression silences that check for the class.
 */
@SuppressLint({"Range"})
public class BACustomFragment extends BaseFragment {
    public CustomBinding binding;
    public ThemeDatabase dbHelper;
    public ItemAdapter itemAdapter;
    public CategoryAdapter categoryAdapter;
    public ArrayList<Category> displayedItems = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<ExtraItem> extraItems = new ArrayList<>();
    public boolean isLoadingMore = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomBinding.inflate(getLayoutInflater());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle params = new Bundle();
        params.putString("BRND_custom_screen", "screen_opened");
        analytics.logEvent("BRND_custom_screen", params);

        showNoConnection();
        dbHelper = new ThemeDatabase(requireContext());
        // The lists are fields and outlive the view, so they are emptied before rereading;
        // otherwise each recreation would append duplicate categories.
        categories.clear();
        // A view made again starts its list again.
        displayedItems.clear();
        // The database is opened before the query, which runs on the class-level database field.
        dbHelper.open();
        Cursor cursor = ThemeDatabase.database.rawQuery("select * from custom_category", null);
        if (cursor.moveToFirst()) {
            do {
                categories.add(new Category(cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("sub_category_name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // With zero rows, nothing is added to the displayed list below, and the shimmer keeps
        // running.
        if (categories.size() == 0) {
            BAAD.themeManager.loadCustomThemes(requireContext());
        } else {
            binding.shimmerFrameLayout.stopShimmer();
            binding.shimmerFrameLayout.setVisibility(View.GONE);
        }
        // Preparing list for displaying, at most the first four categories
        for (int index = 0; index < categories.size(); index++) {
            // Stops at index 4. With six categories, indices 0 to 3 are shown and the loop breaks;
            // with two, both are shown.
            if (index != 4)
                displayedItems.add(categories.get(index));
            else
                break;
        }
        categoryAdapter = new CategoryAdapter(requireContext(), displayedItems, new CustomCategoryListener(BACustomFragment.this));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(categoryAdapter);
        binding.recyclerView.addOnScrollListener(new ScrollListener(BACustomFragment.this));
        return binding.rootView;
    }
}

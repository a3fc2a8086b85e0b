/*
 * Builds the business screen. Each time its view is created, it logs an analytics event, reads
 * every business_category row into visibleCategories, and shows them in a vertical list whose
 * click and scroll listeners receive this fragment. When the table is empty, it asks the shared
 * theme manager to load business themes and leaves the shimmer running; otherwise it stops and
 * hides the shimmer. Unlike the home screen, the query runs in onCreateView, so the list is
 * rebuilt on every new view.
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

import listeners.BusinessCategoryClickListener;
import listeners.BusinessScrollListener;

import models.Category;
import models.ExtraItem;

import app.data.BaseFragment;
import app.data.ThemeDatabase;

import databinding.CustomBinding;

@SuppressLint("Range")
public class BAMyBusinessFragment extends BaseFragment {

    // Binding...
    public CustomBinding binding;

    // Category...
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Category> visibleCategories = new ArrayList<>();
    public ArrayList<ExtraItem> extraItems = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public ItemAdapter itemAdapter;

    // Data Base...
    public ThemeDatabase dbHelper;

    public boolean isLoadingMore = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent and its rootView is returned as the fragment
        // view.
        binding = CustomBinding.inflate(getLayoutInflater());

        // Firebase
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle params = new Bundle();
        // The parameter key and the event name are the same string.
        params.putString("BRND_business_screen","screen_opened");
        analytics.logEvent("BRND_business_screen", params);

        showNoConnection();

        // Category
        dbHelper = new ThemeDatabase(requireContext());

        // The list is cleared first because this method runs on every view creation and would
        // otherwise append duplicate rows.
        this.visibleCategories.clear();
        dbHelper.open();
        // The query uses the static ThemeDatabase.database, which is opened just above.
        Cursor cursor = ThemeDatabase.database.rawQuery("select * from business_category", null);
        if (cursor.moveToFirst()) {
            do {
                visibleCategories.add(new Category(cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("sub_category_name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Nothing stored yet: load the categories, otherwise hide the shimmer
        if (visibleCategories.size() == 0) {
            // The adapter below is still built, over an empty list.
            BAAD.themeManager.loadBusinessThemes(requireContext());
        } else {
            // The shimmer animation is stopped before the layout is hidden.
            binding.shimmerFrameLayout.stopShimmer();
            binding.shimmerFrameLayout.setVisibility(View.GONE);
        }

        // Category Adapter
        categoryAdapter = new CategoryAdapter(requireContext(), visibleCategories , new BusinessCategoryClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(categoryAdapter);
        binding.recyclerView.addOnScrollListener(new BusinessScrollListener(this));

        return binding.rootView;
    }
}

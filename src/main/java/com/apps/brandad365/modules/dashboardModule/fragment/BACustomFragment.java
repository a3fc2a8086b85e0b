package com.apps.brandad365.modules.dashboardModule.fragment;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.admanager.BAAD;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapter.CategoryAdapter;
import adapter.ItemAdapter;

import java.util.ArrayList;

import common.BaseFragment;
import app.data.ThemeDatabase;

import listener.CategoryClickListener;
import listener.ScrollListener;

import model.Category;
import model.ExtraItem;

import binding.CustomBinding;

@SuppressLint({"Range"})
public class BACustomFragment extends BaseFragment {
    public CustomBinding binding;
    public ThemeDatabase dbHelper;
    public ItemAdapter itemAdapter;
    public CategoryAdapter categoryAdapter;
    public ArrayList<Category> displayedItems = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<ExtraItem> extraItems = new ArrayList<>();
    public boolean isDataLoaded = false;

    @Override
    public final View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomBinding.inflate(z());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(j0());
        Bundle params = new Bundle();
        params.putString("BRND_custom_screen", "screen_opened");
        analytics.logEvent("BRND_custom_screen", params);

        u0();
        dbHelper = new ThemeDatabase(j0());
        categories.clear();
        dbHelper.open();
        Cursor cursor = ThemeDatabase.database.rawQuery("select * from custom_category", null);
        if (cursor.moveToFirst()) {
            do {
                categories.add(new Category(cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("sub_category_name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (categories.size() == 0) {
            BAAD.apiManager.loadCustomCategories(j0());
        } else {
            ((ShimmerFrameLayout) binding.shimmerLayout).b();
            ((ShimmerFrameLayout) binding.shimmerLayout).setVisibility(View.GONE);
        }
        // Preparing list for displaying, at most the first four categories
        for (int index = 0; index < categories.size(); index++) {
            if (index != 4)
                displayedItems.add(categories.get(index));
            else
                break;
        }
        categoryAdapter = new CategoryAdapter(j0(), displayedItems, new CategoryClickListener(BACustomFragment.this));

        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(j0(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setAdapter(categoryAdapter);
        ((RecyclerView) binding.recyclerView).h(new ScrollListener(BACustomFragment.this));
        return (FrameLayout) binding.root;
    }
}

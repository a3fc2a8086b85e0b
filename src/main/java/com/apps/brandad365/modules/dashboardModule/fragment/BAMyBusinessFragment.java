package com.apps.brandad365.modules.dashboardModule.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
        binding = CustomBinding.inflate(getLayoutInflater());

        // Firebase
        FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle params = new Bundle();
        params.putString("BRND_business_screen","screen_opened");
        mAnalytics.logEvent("BRND_business_screen", params);

        showNoConnection();

        // Category
        Context context = requireContext();
        dbHelper = new ThemeDatabase(context);

        this.visibleCategories.clear();
        dbHelper.open();
        Cursor cc = ThemeDatabase.database.rawQuery("select * from business_category", null);
        if (cc.moveToFirst()) {
            do {
                visibleCategories.add(new Category(cc.getInt(cc.getColumnIndex("sub_category_id")), cc.getString(cc.getColumnIndex("sub_category_name"))));
            } while (cc.moveToNext());
        }
        cc.close();

        // Nothing stored yet: load the categories, otherwise hide the shimmer
        if (visibleCategories.size() == 0) {
            BAAD.themeManager.loadBusinessThemes(requireContext());
        } else {
            ((ShimmerFrameLayout) binding.shimmerFrameLayout).stopShimmer();
            ((ShimmerFrameLayout) binding.shimmerFrameLayout).setVisibility(View.GONE);
        }

        // Category Adapter
        categoryAdapter = new CategoryAdapter(requireContext(), visibleCategories , new BusinessCategoryClickListener(this));
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setAdapter(categoryAdapter);
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new BusinessScrollListener(this));

        return (FrameLayout) binding.rootView;
    }
}

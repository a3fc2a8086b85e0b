/*
 * Builds the home screen from local data. onCreate reads every regular_category row into
 * categories, and onCreateView binds the inflated layout by hand, fills the horizontal tab strip
 * with all of those categories, and fills the vertical list with at most three of them. Shared
 * business config and preference flags decide whether the premium animation shows, whether a
 * one-time discount dialog opens, and whether an auto-scrolling banner pager is filled from JSON
 * stored in preferences. onCreate has to run first because the adapters built in onCreateView read
 * the categories it loads. The listeners receive this fragment, whose public fields they can read
 * and change.
 */
package com.apps.brandad365.modules.dashboardModule.fragment;

import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BACategoryActivity;
import com.apps.brandad365.slider.AutoScroller;
import com.apps.brandad365.slider.LoopingViewPager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.airbnb.lottie.LottieAnimationView;

import app.listeners.BackOrOfferClickListener;

import app.themes.BannerAdapter;
import app.themes.CategoryAdapter;
import app.themes.ItemAdapter;
import app.themes.CategoryTabAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.themes.DiscountCloseClickListener;
import app.ui.themes.DiscountSubscribeClickListener;
import app.ui.themes.HomeCategoryListener;
import app.ui.themes.HomeScrollListener;

import models.BannerItem;
import models.Category;
import models.ExtraItem;

import app.data.AppUtils;
import app.data.BaseFragment;
import app.data.ThemeDatabase;

import databinding.HomeFragmentBinding;

/**
 * "Range" covers the getColumnIndex results passed straight to the cursor getters without a -1
 * check.
 */
@SuppressLint({"Range", "NotifyDataSetChanged"})
public class BAHomeFragment extends BaseFragment {

    // Binding:
    public HomeFragmentBinding binding;

    // All Class:
    public ItemAdapter itemAdapter;
    // Built in onCreateView over visibleCategories, so it holds only the capped subset and not the
    // full category list.
    public CategoryAdapter categoryAdapter;

    // Every regular_category row in cursor order, filled once per fragment instance in onCreate
    // and shown in full by the tab strip.
    public ArrayList<Category> categories = new ArrayList<>();
    // The first three entries of categories at most, rebuilt on each onCreateView and handed to
    // categoryAdapter.
    public ArrayList<Category> visibleCategories = new ArrayList<>();
    public ArrayList<ExtraItem> extraItems = new ArrayList<>();

    // Data Base:
    public ThemeDatabase dbHelper;

    public boolean isLoadingMore = false;

    // Offer:
    public String discountText;

    // The database is read here rather than in onCreateView, so a recreated view reuses the loaded
    // list and does not query or append again.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new ThemeDatabase(requireContext());

        // Category
        dbHelper.open();
        // The query goes through the static ThemeDatabase.database, which is used only after
        // open() on the line above.
        Cursor cursor = ThemeDatabase.database.rawQuery("select * from regular_category", null);
        // On an empty table moveToFirst returns false, so categories stays empty and both the tabs
        // and the list render nothing.
        if (cursor.moveToFirst()) {
            do {
                categories.add(new Category(cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("sub_category_name"))));
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here, and the database opened above stays open.
        cursor.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding:
        View view = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // viewId always holds the last id looked up, so the exception below can name the exact
        // view that was missing.
        int viewId = R.id.bannerLayouts;
        // Each lookup is nested under the one before it, so the first null skips the rest and
        // falls out of the block to the throw, while a complete set leaves through break.
        bindViews:
        {
            MaterialCardView bannerLayouts = view.findViewById(viewId);
            if (bannerLayouts != null) {
                viewId = R.id.bannerViewPager;
                LoopingViewPager bannerViewPager = view.findViewById(viewId);
                if (bannerViewPager != null) {
                    viewId = R.id.floatingBtn;
                    LottieAnimationView floatingBtn = view.findViewById(viewId);
                    if (floatingBtn != null) {
                        viewId = R.id.layoutData;
                        CircularRevealRelativeLayout layoutData = view.findViewById(viewId);
                        if (layoutData != null) {
                            viewId = R.id.layoutShimmre;
                            CircularRevealLinearLayout layoutShimmre = view.findViewById(viewId);
                            if (layoutShimmre != null) {
                                viewId = R.id.progressBar;
                                // The progress bar and both shimmer layouts are only checked for
                                // presence and are not passed into the binding.
                                if ((ProgressBar) view.findViewById(viewId) != null) {
                                    viewId = R.id.recyclerView;
                                    RecyclerView recyclerView = view.findViewById(viewId);
                                    if (recyclerView != null) {
                                        viewId = R.id.recyclerViewTab;
                                        RecyclerView recyclerViewTab = view.findViewById(viewId);
                                        if (recyclerViewTab != null) {
                                            viewId = R.id.shimmerFrameLayout;
                                            if ((ShimmerFrameLayout) view.findViewById(viewId) != null) {
                                                viewId = R.id.shimmerFrameLayoutBanner;
                                                if ((ShimmerFrameLayout) view.findViewById(viewId) != null) {
                                                    // The layout root must itself be a
                                                    // CircularRevealRelativeLayout, otherwise this cast
                                                    // throws ClassCastException.
                                                    CircularRevealRelativeLayout rootLayout = (CircularRevealRelativeLayout) view;
                                                    binding = new HomeFragmentBinding(rootLayout, bannerLayouts, bannerViewPager,
                                                            floatingBtn, layoutData, layoutShimmre, recyclerView, recyclerViewTab);
                                                    // Static, so it is shared by all instances, and the
                                                    // most recently created home view overwrites it.
                                                    premiumButton = floatingBtn;
                                                    break bindViews;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, a layout without bannerViewPager fails with that view's full resource
            // name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        showNoConnection();

        // Animation
        if (BAAD.businessConfig.getPlan().trim().equalsIgnoreCase("free")
                || BAAD.businessConfig.getPlan().trim().equalsIgnoreCase("-")
                || BAAD.businessConfig.getPlan().equals("Monthly")) {
            // "free" and "-" are matched after trimming and without regard to case, but "Monthly"
            // must match exactly, so " FREE " shows the animation while "monthly" hides the
            // button.
            binding.floatingBtn.setAnimation(R.raw.business_premium_member);
        } else {
            binding.floatingBtn.setVisibility(View.GONE);
        }
        // The listener is attached even when the button was hidden above.
        binding.floatingBtn.setOnClickListener(new BackOrOfferClickListener(this, 1));

        // New Offer Show
        String offerShow = BAAD.commonPrefs.preferences.getString("tempCommon-OfferShow", "").trim();
        // The discount dialog shows only while the flag is not "true", the discount is active, and
        // the business type is exactly "free".
        if (!offerShow.equalsIgnoreCase("true")) {
            if (BAAD.discountPrefs.isDiscountActive()) {
                if (BAAD.businessConfig.getType().equals("free")) {

                    // The flag is written before the dialog is built, so the offer is not retried
                    // on later views even if building the dialog throws.
                    SharedPreferences.Editor editLog = BAAD.commonPrefs.preferences.edit();
                    editLog.putString("tempCommon-OfferShow", "true");
                    editLog.apply();

                    LayoutInflater inflaters = LayoutInflater.from(requireContext());
                    View layout = inflaters.inflate(R.layout.dialog_discount, null, false);

                    // This uses the same labelled-block lookup as the main layout, with id naming
                    // the view that is missing.
                    int id = R.id.closeBtn;
                    dialogViews:
                    {
                        ShapeableImageView closeBtn = (ShapeableImageView) layout.findViewById(id);
                        if (closeBtn != null) {
                            id = R.id.discountImage;
                            ShapeableImageView discountImage = (ShapeableImageView) layout.findViewById(id);
                            if (discountImage != null) {
                                id = R.id.subscribeBtn;
                                View subscribeBtn = (MaterialTextView) layout.findViewById(id);
                                if (subscribeBtn != null) {
                                    id = R.id.txtProductDiscount;
                                    MaterialTextView txtProductDiscount = (MaterialTextView) layout.findViewById(id);
                                    if (txtProductDiscount != null) {
                                        // The root of dialog_discount must be a CardView, because
                                        // it becomes the dialog content.
                                        CardView relativeLayout = (CardView) layout;

                                        Context context = requireContext();
                                        Dialog dialog = new Dialog(context, R.style.DialogTheme);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(true);
                                        dialog.setCanceledOnTouchOutside(true);
                                        // The current window attributes are copied before being
                                        // changed, so only the width and height become
                                        // wrap-content and the other window settings are kept.
                                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                        lp.copyFrom(dialog.getWindow().getAttributes());
                                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        // With a transparent window background, only the card
                                        // itself is drawn around the content.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.getWindow().setAttributes(lp);
                                        dialog.setContentView(relativeLayout);

                                        // The discount text is kept in a field as well as shown,
                                        // so code holding this fragment can read it.
                                        discountText = BAAD.discountPrefs.getDiscountText();

                                        // Set Bitmap:
                                        Glide.with(AppUtils.appContext)
                                                .load(BAAD.discountPrefs.prefs.getString("discountImage", ""))
                                                .into(discountImage);
                                        // The image comes from the discount preferences key
                                        // "discountImage", and Glide is given the application
                                        // context rather than this fragment.
                                        txtProductDiscount.setText(discountText);
                                        // Subscribe is handed both the fragment and the dialog,
                                        // while close receives only the dialog.
                                        subscribeBtn.setOnClickListener(new DiscountSubscribeClickListener(this, dialog));
                                        closeBtn.setOnClickListener(new DiscountCloseClickListener(dialog));
                                        dialog.show();
                                        break dialogViews;
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
                    }
                }
            }
        }

        // Tab Adapter...
        binding.recyclerViewTab.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The tab strip gets the full categories list and not the three-item subset.
        binding.recyclerViewTab.setAdapter(new CategoryTabAdapter(requireContext(), categories));
        // See all: the grid of every category.
        binding.rootView.findViewById(R.id.seeAllCategories).setOnClickListener(v -> startActivity(new Intent(requireContext(), BACategoryActivity.class)
                .putExtra("categoryId", 0).putExtra("categoryName", getString(R.string.all_categories))));

        // The shimmer is swapped out at once, since the categories were already read synchronously
        // in onCreate.
        binding.layoutShimmre.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.VISIBLE);

        // Category Adapter...
        visibleCategories.clear();
        // This copies at most three items: ten categories give the first three, and two give both.
        for (int i = 0; i < categories.size(); i++) {
            if (i == 3) break;
            visibleCategories.add(categories.get(i));
        }
        categoryAdapter = new CategoryAdapter(requireContext(), visibleCategories, new HomeCategoryListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(categoryAdapter);
        // The scroll listener is given this fragment, so it works on the same fields as the
        // adapter and listener above.
        binding.recyclerView.addOnScrollListener(new HomeScrollListener(this));

        // Banner Adapter...
        ArrayList<BannerItem> storedBanners = null;
        // The banner switch is a boolean stored under a key taken from a string resource, and when
        // it is absent it defaults to off.
        if (BAAD.appPrefs.prefs.getBoolean(BAAD.appPrefs.context.getString(R.string.prefAppBanner), false)) {
            binding.bannerLayouts.setVisibility(View.VISIBLE);
            // Get Banner...
            Context bannerContext = requireContext();
            // The banner JSON is stored in a separate preferences file whose name comes from
            // R.string.prefFile.
            SharedPreferences bannerPrefs = bannerContext.getSharedPreferences(bannerContext.getString(R.string.prefFile), Context.MODE_PRIVATE);
            // When the key is absent, storedBanners stays null and no adapter or scroller is set.
            if (bannerPrefs.contains("banner")) {
                String bannerJson = bannerPrefs.getString("banner", null);
                // Gson parses a JSON array into BannerItem[], which is then copied into a mutable
                // ArrayList.
                storedBanners = new ArrayList<>(Arrays.asList(new Gson().fromJson(bannerJson, BannerItem[].class)));
            }

            // This replaces the field's initial empty list, so banners is null whenever no JSON
            // was stored.
            banners = storedBanners;
            if (banners != null) {
                BannerAdapter bannerAdapter = new BannerAdapter(requireContext(), banners);
                binding.bannerViewPager.setAdapter(bannerAdapter);
                AutoScroller scroll = new AutoScroller(binding.bannerViewPager, getLifecycle());
                // The scroller pauses first and then posts scrollRunnable to run interval ms from
                // now.
                scroll.autoScroll = true;
                scroll.pauseAutoScroll();
                scroll.handler.postDelayed(scroll.scrollRunnable, scroll.interval);
            }
        } else {
            // When the switch is off, the whole banner card is hidden and banners keeps its
            // initial empty list.
            binding.bannerLayouts.setVisibility(View.GONE);
        }
        return binding.rootView;
    }

    // The premium offer button:
    public static LottieAnimationView premiumButton;

    // Banner:
    public ArrayList<BannerItem> banners = new ArrayList<>();
}

/*
 * Shows the stored story themes in a vertical pager and, on create, saves the chosen theme into
 * BAAD.themePrefs and opens BAStoryCreateActivity. onCreate binds the views, opens a ThemeDatabase
 * and starts LoadThemesTask. That task reads the story_theme table off the main thread, then fills
 * themes, sets the adapter and button listeners, and schedules the swipe hint on
 * backgroundHandler. The task reads only a few columns per row, so a create click reads the table
 * again with every column and indexes that list by the pager's current position.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.EmptyPageChangeCallback;
import app.themes.StoryAdapter;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.other.util.BAVerticalViewPager;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.data.BaseActivity;
import app.data.ThemeDatabase;

import databinding.ActivityStoryViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import models.ExtraItem;

import app.dialogs.SwipeSheet;

public class BAStoryViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by LoadThemesTask and refilled on each create click; its index is meant to match the
     * pager position.
     */
    public ArrayList<ExtraItem> themes;
    public ActivityStoryViewBinding binding;
    public ThemeDatabase storyDatabase;
    public ExtraItem selectedTheme;
    /**
     * Runs on backgroundThread and is used only to delay showing the swipe sheet.
     */
    public Handler backgroundHandler;
    public final HandlerThread backgroundThread;
    public SwipeSheet swipeSheet;

    public BAStoryViewActivity() {
        themes = new ArrayList<>();
        // The thread is created here but started only in onCreate, where backgroundHandler gets
        // its looper.
        backgroundThread = new HandlerThread("BackgroundThread");
    }

    /**
     * Only doInBackground checks the weak reference; onPostExecute uses the enclosing activity's
     * fields directly.
     */
    public final class LoadThemesTask extends AsyncTask<Void, Void, ArrayList<ExtraItem>> {
        public WeakReference<BAStoryViewActivity> activityRef;

        public LoadThemesTask(BAStoryViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @SuppressLint({"Range"})
        @Override
        protected ArrayList<ExtraItem> doInBackground(Void... params) {
            Activity activity = activityRef.get();
            // A null result tells onPostExecute that there is nothing to show.
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            // open() must come first, since the query goes through the shared static
            // ThemeDatabase.database.
            storyDatabase.open();
            Cursor rawQuery = ThemeDatabase.database.rawQuery("select * from story_theme", null);
            ArrayList<ExtraItem> loadedThemes = new ArrayList<>();
            // On an empty table moveToFirst is false, so an empty list is returned and the pager
            // shows no pages.
            if (rawQuery.moveToFirst()) {
                do {
                    // Uses the six-argument ExtraItem constructor: theme_id, sub_category_id,
                    // theme_name, theme_thumbnail, is_music and is_premium. Bundle, footer,
                    // dimension and the other fields are not loaded here.
                    loadedThemes.add(new ExtraItem(rawQuery.getInt(rawQuery.getColumnIndex("theme_id")), rawQuery.getInt(rawQuery.getColumnIndex("sub_category_id")), rawQuery.getString(rawQuery.getColumnIndex("theme_name")), rawQuery.getString(rawQuery.getColumnIndex("theme_thumbnail")), rawQuery.getString(rawQuery.getColumnIndex("is_music")), rawQuery.getString(rawQuery.getColumnIndex("is_premium"))));
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            return loadedThemes;
        }

        @Override
        protected void onPostExecute(ArrayList<ExtraItem> loadedThemes) {
            super.onPostExecute(loadedThemes);
            if (loadedThemes == null) {
                return;
            }
            // Appends to the existing list rather than replacing it.
            themes.addAll(loadedThemes);
            // After a moment the swipe hint is shown over the pager (on the UI thread).
            backgroundHandler.postDelayed(() -> runOnUiThread(() -> {
                swipeSheet = new SwipeSheet();
                swipeSheet.show(getSupportFragmentManager(), "SwipeSheet");
            }), 800L);
            // The create button appears only once loading has finished, even if no themes were
            // found.
            binding.btnCreate.setVisibility(View.VISIBLE);

            // The adapter holds the same list object that onClick later clears and refills.
            StoryAdapter adapter = new StoryAdapter(BAStoryViewActivity.this, themes);
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.registerOnPageChangeCallback(new EmptyPageChangeCallback());
            binding.viewpager.setPageTransformer(new StoryPageTransformer());

            binding.btnClose.setOnClickListener(BAStoryViewActivity.this);
            binding.btnCreate.setOnClickListener(BAStoryViewActivity.this);
        }
    }

    /**
     * transformPage has an empty body, so every page is left untouched.
     */
    public final class StoryPageTransformer implements ViewPager2.PageTransformer {
        @Override
        public final void transformPage(View page, float position) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_story_view, null, false);
        int missingId = R.id.btnClose;
        ShapeableImageView btnClose = view.findViewById(R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnCreate;
            MaterialTextView btnCreate = view.findViewById(R.id.btnCreate);
            if (btnCreate != null) {
                missingId = R.id.createLayout;
                CircularRevealRelativeLayout createLayout = view.findViewById(R.id.createLayout);
                if (createLayout != null) {
                    missingId = R.id.sliderView;
                    BAVerticalViewPager sliderView = view.findViewById(R.id.sliderView);
                    if (sliderView != null) {
                        missingId = R.id.viewpager;
                        ViewPager2 viewpager = view.findViewById(R.id.viewpager);
                        if (viewpager != null) {
                            binding = new ActivityStoryViewBinding((CircularRevealRelativeLayout) view,
                                    btnClose, btnCreate, createLayout, sliderView, viewpager);
                            // Order matters here. backgroundHandler is assigned after execute(),
                            // yet it is ready in time, because onPostExecute runs on the main
                            // thread and cannot run before onCreate returns.
                            setContentView(binding.root);

                            storyDatabase = new ThemeDatabase(this);

                            new LoadThemesTask(this).execute(new Void[0]);

                            backgroundThread.start();
                            backgroundHandler = new Handler(backgroundThread.getLooper());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId then names that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                onBackPressed();
                return;

            case R.id.btnCreate:
                // The position is read first, then used to index the freshly reloaded list.
                int currentItem = binding.viewpager.getCurrentItem();
                storyDatabase.open();
                Cursor rawQuery = ThemeDatabase.database.rawQuery("select * from story_theme", null);
                // If the table is empty, the list loaded earlier is kept unchanged.
                if (rawQuery.getCount() != 0) {
                    themes.clear();
                    if (rawQuery.moveToFirst()) {
                        do {
                            // Uses the full constructor, reading sixteen columns per row. This
                            // query runs on the main thread, unlike the one in LoadThemesTask.
                            themes.add(new ExtraItem(rawQuery.getInt(rawQuery.getColumnIndex("theme_id")), rawQuery.getInt(rawQuery.getColumnIndex("sub_category_id")), rawQuery.getString(rawQuery.getColumnIndex("theme_name")), rawQuery.getString(rawQuery.getColumnIndex("theme_thumbnail")), rawQuery.getString(rawQuery.getColumnIndex("theme_bundle")), rawQuery.getString(rawQuery.getColumnIndex("theme_extra_text")), rawQuery.getString(rawQuery.getColumnIndex("theme_extra_image")), rawQuery.getString(rawQuery.getColumnIndex("is_extra_text")), rawQuery.getString(rawQuery.getColumnIndex("is_extra_image")), rawQuery.getString(rawQuery.getColumnIndex("theme_dimension")), rawQuery.getString(rawQuery.getColumnIndex("theme_footer")), rawQuery.getString(rawQuery.getColumnIndex("is_premium")), rawQuery.getString(rawQuery.getColumnIndex("is_new")), rawQuery.getString(rawQuery.getColumnIndex("is_music")), rawQuery.getString(rawQuery.getColumnIndex("is_animated")), rawQuery.getString(rawQuery.getColumnIndex("theme_type"))));
                        } while (rawQuery.moveToNext());
                    }
                }
                rawQuery.close();

                // themes.get throws IndexOutOfBoundsException when currentItem is beyond the list,
                // for example when the list is empty.
                selectedTheme = themes.get(currentItem);

                // Clears any earlier temporary theme before writing every field of the chosen one.
                BAAD.themePrefs.clear();
                BAAD.themePrefs.setTempThemeThemeID(selectedTheme.themeId);
                BAAD.themePrefs.setTempThemeThemeName(selectedTheme.themeName);
                BAAD.themePrefs.setTempThemeCategoryID(selectedTheme.subCategoryId);
                BAAD.themePrefs.setTempThemeThemeBundle(selectedTheme.themeBundle);
                BAAD.themePrefs.setTempThemeThemeExtraText(selectedTheme.themeExtraText);
                BAAD.themePrefs.setTempThemeThemeExtraImage(selectedTheme.themeExtraImage);
                BAAD.themePrefs.setTempThemeIsExtraText(selectedTheme.isExtraText);
                BAAD.themePrefs.setTempThemeIsExtraImage(selectedTheme.isExtraImage);
                BAAD.themePrefs.setTempThemeThemeDimension(selectedTheme.themeDimension);
                BAAD.themePrefs.setTempThemeThemeFooter(selectedTheme.themeFooter);
                BAAD.themePrefs.setTempThemeIsNew(selectedTheme.isNew);
                BAAD.themePrefs.setTempThemeIsAnimated(selectedTheme.isAnimated);
                BAAD.themePrefs.setTempThemeThemeType(selectedTheme.themeType);
                BAAD.themePrefs.setTempThemeIsPremium(selectedTheme.isPremium);
                // The editor plays the theme's music only when isMusic is stored.
                BAAD.themePrefs.setTempThemeIsMusic(selectedTheme.isMusic);
                BAAD.themePrefs.setTempThemeIsStory(true);
                // A freshly chosen story starts from the template's own texts.
                BAAD.themePrefs.setTempThemeFirstTime(true);

                // The intent carries no extras, so the editor gets the chosen theme only through
                // BAAD.themePrefs.
                Intent intent = new Intent(this, BAStoryCreateActivity.class);
                startActivity(intent);

                break;
        }
    }
}

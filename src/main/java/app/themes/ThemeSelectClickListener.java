/*
 * Loads the full theme list for the tapped card's sub-category from the local database, stores the
 * chosen theme's fields as temporary theme preferences, and opens the theme creator. The query
 * depends on the adapter's section type: "home" reads regular themes, "business" reads business
 * themes, and any other value reads custom themes. The query's rows replace the adapter's items
 * before the tapped position is looked up, so the position indexes the refreshed list. Preferences
 * are cleared before the writes so nothing from an earlier selection remains.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import adapters.IntPreferenceWriter;
import models.ExtraItem;

@SuppressLint("Range")
public final class ThemeSelectClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final int position;

    public ThemeSelectClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String sectionType = adapter.sectionType;
        // Taken from selectedItem, the item last bound by the adapter, rather than from the item
        // at this position.
        int subCategoryId = adapter.selectedItem.subCategoryId;
        BAAD.themePrefs.clear();

        Cursor cursor;
        // A null sectionType throws NullPointerException here.
        if (sectionType.equals("home")) {
            cursor = adapter.database.getRegularThemes(subCategoryId);
        } else if (sectionType.equals("business")) {
            cursor = adapter.database.getBusinessThemes(subCategoryId);
        } else {
            cursor = adapter.database.getCustomThemes(subCategoryId);
        }

        String subCategoryName = "";
        // With no rows, the adapter's items stay as they were and subCategoryName stays empty.
        if (cursor.getCount() != 0) {
            adapter.items.clear();

            // The sub-category name is read from the first row only. Every row becomes an
            // ExtraItem, with its columns passed in this order.
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for an absent column. The Range lint warning for that
                // is suppressed on the class.
                subCategoryName = cursor.getString(cursor.getColumnIndex("sub_category_name"));
                do {
                    adapter.items.add(new ExtraItem(cursor.getInt(cursor.getColumnIndex("theme_id")),
                            cursor.getInt(cursor.getColumnIndex("sub_category_id")),
                            cursor.getString(cursor.getColumnIndex("theme_name")),
                            cursor.getString(cursor.getColumnIndex("theme_thumbnail")),
                            cursor.getString(cursor.getColumnIndex("theme_bundle")),
                            cursor.getString(cursor.getColumnIndex("theme_extra_text")),
                            cursor.getString(cursor.getColumnIndex("theme_extra_image")),
                            cursor.getString(cursor.getColumnIndex("is_extra_text")),
                            cursor.getString(cursor.getColumnIndex("is_extra_image")),
                            cursor.getString(cursor.getColumnIndex("theme_dimension")),
                            cursor.getString(cursor.getColumnIndex("theme_footer")),
                            cursor.getString(cursor.getColumnIndex("is_premium")),
                            cursor.getString(cursor.getColumnIndex("is_new")),
                            cursor.getString(cursor.getColumnIndex("is_music")),
                            cursor.getString(cursor.getColumnIndex("is_animated")),
                            cursor.getString(cursor.getColumnIndex("theme_type"))));
                } while(cursor.moveToNext());
            }
        }
        // Closed only after every row has been copied into items.
        cursor.close();

        // If the query returned too few rows for this position, for example 3 rows for position 5,
        // get throws IndexOutOfBoundsException.
        adapter.selectedItem = adapter.items.get(position);
        // Cleared again just before the writes, so only this selection's values are stored.
        BAAD.themePrefs.clear();
        BAAD.themePrefs.setTempThemeThemeID(adapter.selectedItem.themeId);
        BAAD.themePrefs.setTempThemeThemeName(adapter.selectedItem.themeName);
        BAAD.themePrefs.setTempThemeCategoryID(adapter.selectedItem.subCategoryId);
        BAAD.themePrefs.setTempThemeSubCategoryName(subCategoryName);
        BAAD.themePrefs.setTempThemeThemeBundle(adapter.selectedItem.themeBundle);
        BAAD.themePrefs.setTempThemeThemeExtraText(adapter.selectedItem.themeExtraText);
        BAAD.themePrefs.setTempThemeThemeExtraImage(adapter.selectedItem.themeExtraImage);
        BAAD.themePrefs.setTempThemeIsExtraText(adapter.selectedItem.isExtraText);
        BAAD.themePrefs.setTempThemeIsExtraImage(adapter.selectedItem.isExtraImage);
        BAAD.themePrefs.setTempThemeThemeDimension(adapter.selectedItem.themeDimension);
        BAAD.themePrefs.setTempThemeThemeFooter(adapter.selectedItem.themeFooter);
        BAAD.themePrefs.setTempThemeIsPremium(adapter.selectedItem.isPremium);
        BAAD.themePrefs.setTempThemeIsMusic(adapter.selectedItem.isMusic);
        BAAD.themePrefs.setTempThemeIsAnimated(adapter.selectedItem.isAnimated);
        // The position is written directly as an int under its own key, through a helper rather
        // than a themePrefs setter.
        IntPreferenceWriter.saveInt(BAAD.themePrefs.preferences, "tempThemeThemePosition", position);
        BAAD.themePrefs.setTempThemeThemeType(adapter.selectedItem.themeType);
        BAAD.themePrefs.setTempThemeScreenType(sectionType);
        // Every selection made here sets the first-time flag to true.
        BAAD.themePrefs.setTempThemeFirstTime(true);

        // The intent carries no extras, so the theme reaches the creator through the preferences
        // written above.
        adapter.context
                .startActivity(new Intent(adapter.context, BAThemeCreateActivity.class));
    }
}

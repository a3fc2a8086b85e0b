/*
 * Handles the server's reply for theme data by replacing the local category and theme tables with
 * its contents. onSuccess parses the body as a JSON object whose "data" array lists categories,
 * each with a nested "themes" array. It first deletes all rows of regular_category and
 * regular_theme, then inserts one row per category and one per theme. Inserts are positional, so
 * the value order must match each table's column order. Request errors are only logged.
 */
package app.data;

import com.android.volley.VolleyError;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ApiClient;

public final class ThemeSyncCallback implements ApiClient.ApiCallback {
    /**
     * Supplies the database object that is opened before each SQL statement below.
     */
    public final ThemeSyncActivity owner;

    public ThemeSyncCallback(ThemeSyncActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(VolleyError error) {
        Log.e("TAG", "Error" + error);
    }

    @Override
    public final void onSuccess(String response) {
        try {
            if (response != null) {
                // Throws JSONException if the body isn't a JSON object or has no "data" array;
                // that happens before anything is deleted.
                JSONArray categories = new JSONObject(response).getJSONArray("data");
                this.owner.database.open();
                this.owner.database.open();
                // Deleting first means themes that disappear from the server also disappear
                // locally. If a JSONException is thrown later in the loops, the tables keep only
                // the rows inserted so far, since no transaction wraps these statements.
                ThemeDatabase.database.execSQL("delete from regular_category");
                this.owner.database.open();
                ThemeDatabase.database.execSQL("delete from regular_theme");
                for (int categoryIndex = 0; categoryIndex < categories.length(); categoryIndex++) {
                    JSONObject category = categories.getJSONObject(categoryIndex);
                    // getInt also accepts a numeric string, so "12" becomes 12; a missing key or a
                    // non-numeric value throws JSONException.
                    int subCategoryId = category.getInt("sub_category_id");
                    int mainCategoryId = category.getInt("main_category_id");
                    String subCategoryName = category.getString("sub_category_name");
                    String subCategoryIcon = category.getString("sub_category_icon");
                    this.owner.database.open();
                    ThemeDatabase.database.execSQL("insert into regular_category values(?,?,?,?)",
                            new Object[]{subCategoryId, mainCategoryId, subCategoryName, subCategoryIcon});
                    JSONArray themes = category.getJSONArray("themes");
                    for (int themeIndex = 0; themeIndex < themes.length(); themeIndex++) {
                        JSONObject theme = themes.getJSONObject(themeIndex);
                        int themeId = theme.getInt("theme_id");
                        int themeSubCategoryId = theme.getInt("sub_category_id");
                        // Taken from the enclosing category rather than the theme, so every theme
                        // row carries its parent's sub_category_name.
                        String themeCategoryName = category.getString("sub_category_name");
                        String themeName = theme.getString("theme_name");
                        String themeThumbnail = theme.getString("theme_thumbnail");
                        // Commas in the extra text are stored as '#'
                        String themeExtraText = theme.getString("theme_extra_text")
                                .replaceAll("\\,", "#");
                        String themeExtraImage = theme.getString("theme_extra_image");
                        String themeBundle = theme.getString("theme_bundle");
                        String isExtraText = theme.getString("is_extra_text");
                        String isExtraImage = theme.getString("is_extra_image");
                        String themeDimension = theme.getString("theme_dimension");
                        String themeFooter = theme.getString("theme_footer");
                        String isPremium = theme.getString("is_premium");
                        String isNew = theme.getString("is_new");
                        String isMusic = theme.getString("is_music");
                        String isAnimated = theme.getString("is_animated");
                        String themeType = theme.getString("theme_type");
                        this.owner.database.open();
                        // Seventeen bound values in regular_theme column order; binding through
                        // Object[] keeps quotes inside names or text from breaking the statement.
                        ThemeDatabase.database.execSQL("insert into regular_theme values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{themeId, themeSubCategoryId, themeCategoryName, themeName,
                                        themeThumbnail, themeExtraText, themeExtraImage, themeBundle,
                                        isExtraText, isExtraImage, themeDimension, themeFooter,
                                        isPremium, isNew, isMusic, isAnimated, themeType});
                    }
                }
            } else {
                Log.e("TAG", "Error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

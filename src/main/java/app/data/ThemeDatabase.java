/*
 * SQLite store for theme categories and themes: main categories, regular, custom and business
 * categories and themes, and story themes. The writable connection sits in a static field opened
 * lazily by open(), which every query and insert calls first, so all instances share one
 * connection. Queries hand back open cursors that callers must close, and an upgrade drops every
 * table and rebuilds the schema empty.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ThemeDatabase extends SQLiteOpenHelper {

    public static SQLiteDatabase database;

    public ThemeDatabase(Context context) {
        // Database file name and schema version 1; raising the version runs onUpgrade, which
        // discards all stored themes.
        super(context, "BrandAd365", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // No table declares a primary key or constraint, so inserting the same theme twice stores
        // two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS main_category(main_category_id INTEGER,main_category_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS regular_category(sub_category_id INTEGER,main_category_id INTEGER,sub_category_name TEXT,sub_category_icon TEXT)");
        // Regular, custom and business theme tables share one 17-column layout; story_theme lacks
        // sub_category_name and has 16. Flags such as is_premium are TEXT, not INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS regular_theme(theme_id INTEGER,sub_category_id INTEGER,sub_category_name TEXT,theme_name TEXT,theme_thumbnail TEXT,theme_extra_text TEXT,theme_extra_image TEXT,theme_bundle TEXT,is_extra_text TEXT,is_extra_image TEXT,theme_dimension TEXT,theme_footer TEXT,is_premium TEXT,is_new TEXT,is_music TEXT,is_animated TEXT,theme_type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_category(sub_category_id INTEGER,main_category_id INTEGER,sub_category_name TEXT,sub_category_icon TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_theme(theme_id INTEGER,sub_category_id INTEGER,sub_category_name TEXT,theme_name TEXT,theme_thumbnail TEXT,theme_extra_text TEXT,theme_extra_image TEXT,theme_bundle TEXT,is_extra_text TEXT,is_extra_image TEXT,theme_dimension TEXT,theme_footer TEXT,is_premium TEXT,is_new TEXT,is_music TEXT,is_animated TEXT,theme_type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS business_category(sub_category_id INTEGER,main_category_id INTEGER,sub_category_name TEXT,sub_category_icon TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS business_theme(theme_id INTEGER,sub_category_id INTEGER,sub_category_name TEXT,theme_name TEXT,theme_thumbnail TEXT,theme_extra_text TEXT,theme_extra_image TEXT,theme_bundle TEXT,is_extra_text TEXT,is_extra_image TEXT,theme_dimension TEXT,theme_footer TEXT,is_premium TEXT,is_new TEXT,is_music TEXT,is_animated TEXT,theme_type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS story_theme(theme_id INTEGER,sub_category_id INTEGER,theme_name TEXT,theme_thumbnail TEXT,theme_extra_text TEXT,theme_extra_image TEXT,theme_bundle TEXT,is_extra_text TEXT,is_extra_image TEXT,theme_dimension TEXT,theme_footer TEXT,is_premium TEXT,is_new TEXT,is_music TEXT,is_animated TEXT,theme_type TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String clear_main_category = "DROP TABLE IF EXISTS main_category";
        String clear_regular_category = "DROP TABLE IF EXISTS regular_category";
        String clear_regular_theme = "DROP TABLE IF EXISTS regular_theme";
        String clear_custom_category = "DROP TABLE IF EXISTS custom_category";
        String clear_custom_theme = "DROP TABLE IF EXISTS custom_theme";
        String clear_business_category = "DROP TABLE IF EXISTS business_category";
        String clear_business_theme = "DROP TABLE IF EXISTS business_theme";
        String clear_story_theme = "DROP TABLE IF EXISTS story_theme";
        // Tables are dropped one by one and then recreated by onCreate, so an upgrade loses cached
        // data instead of migrating it.
        db.execSQL(clear_main_category);
        db.execSQL(clear_regular_category);
        db.execSQL(clear_regular_theme);
        db.execSQL(clear_custom_category);
        db.execSQL(clear_custom_theme);
        db.execSQL(clear_business_category);
        db.execSQL(clear_business_theme);
        db.execSQL(clear_story_theme);
        onCreate(db);
    }

    public final void open() {
        // Once set, the static connection is reused by later calls from any ThemeDatabase object,
        // and nothing here closes it.
        if (database == null) database = getWritableDatabase();
    }

    public final Cursor getRegularThemes(int subId) {
        open();
        // subId is an int, so concatenation gives a plain number, e.g. sub_category_id=12; the
        // cursor returns all columns in table order.
        String query = "select * from regular_theme where sub_category_id=" + subId;
        return database.rawQuery(query, null);
    }

    public final Cursor getCustomThemes(int subId) {
        open();
        String query = "select * from custom_theme where sub_category_id=" + subId;
        return database.rawQuery(query, null);
    }

    public final Cursor getBusinessThemes(int subId) {
        open();
        String query = "select * from business_theme where sub_category_id=" + subId;
        return database.rawQuery(query, null);
    }

    public final void insertStoryTheme(int themeId, int subCategoryId, String themeName, String themeThumbnail, String themeExtraText, String themeExtraImage, String themeBundle, String isExtraText, String isExtraImage, String themeDimension, String themeFooter, String themePremium, String themeNew, String themeMusic, String themeAnimated, String themeType) {
        open();
        // The 16 placeholders bind by position to story_theme's columns in declaration order, so
        // argument order must follow its CREATE TABLE statement.
        String insert = "insert into story_theme values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        database.execSQL(insert, new Object[]{
                themeId, subCategoryId,
                themeName, themeThumbnail,
                themeExtraText, themeExtraImage,
                themeBundle, isExtraText, isExtraImage,
                themeDimension,
                themeFooter,
                themePremium,
                themeNew,
                themeMusic,
                themeAnimated,
                themeType});
    }
}

/*
 * Keeps the attributes of a chosen theme in the private "baTempThemeConfig" preferences file so
 * later screens can read them back: name, bundle, images, footer, dimension, flags and IDs. String
 * values go through StringPreferenceWriter and ints through IntPreferenceWriter. The three
 * booleans are written directly with apply(). Getters return "" or false for missing keys, and
 * clear() drops the whole file's contents. Flags such as premium or music are stored as strings,
 * not booleans, so they must be read back with getString.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.IntPreferenceWriter;
import ui.StringPreferenceWriter;

public final class TempThemeConfig {
    public final SharedPreferences preferences;

    public TempThemeConfig(Context context) {
        preferences = context.getSharedPreferences("baTempThemeConfig", Context.MODE_PRIVATE);
    }

    /**
     * commit() blocks until the cleared state is written and returns a success flag that is
     * ignored here.
     */
    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public final String getTempThemeScreenType() {
        return preferences.getString("tempThemeScreenType", "");
    }

    public final String getTempThemeThemeBundle() {
        return preferences.getString("tempThemeThemeBundle", "");
    }

    public final String getTempThemeThemeExtraImage() {
        return preferences.getString("tempThemeThemeExtraImage", "");
    }

    /**
     * Defaults to false when the key is missing; reading a key stored with another type, such as a
     * string, throws ClassCastException.
     */
    public final boolean getTempThemeImageChanged() {
        return preferences.getBoolean("tempThemeImageChanged", false);
    }

    public final String getTempThemeThemeName() {
        return preferences.getString("tempThemeThemeName", "");
    }

    /**
     * Stored as an int, so it must be read with getInt, not getString, on this file.
     */
    public final void setTempThemeCategoryID(int value) {
        IntPreferenceWriter.saveInt(preferences, "tempThemeCategoryID", value);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value even before the write finishes.
     */
    public final void setTempThemeFirstTime(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tempThemeFirstTime", value);
        editor.apply();
    }

    /**
     * The flag keeps the caller's string with no conversion, so reading it back needs getString.
     */
    public final void setTempThemeIsAnimated(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsAnimated", value);
    }

    public final void setTempThemeIsExtraImage(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsExtraImage", value);
    }

    public final void setTempThemeIsExtraText(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsExtraText", value);
    }

    public final void setTempThemeIsMusic(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsMusic", value);
    }

    public final void setTempThemeIsPremium(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsPremium", value);
    }

    public final void setTempThemeScreenType(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeScreenType", value);
    }

    public final void setTempThemeThemeBundle(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeBundle", value);
    }

    public final void setTempThemeThemeDimension(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeDimension", value);
    }

    public final void setTempThemeThemeExtraImage(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeExtraImage", value);
    }

    public final void setTempThemeThemeExtraText(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeExtraText", value);
    }

    public final void setTempThemeThemeFooter(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeFooter", value);
    }

    public final void setTempThemeThemeID(int value) {
        IntPreferenceWriter.saveInt(preferences, "tempThemeThemeID", value);
    }

    public final void setTempThemeThemeName(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeName", value);
    }

    public final void setTempThemeThemeType(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeThemeType", value);
    }

    public final String getTempThemeSubCategoryName() {
        return preferences.getString("tempThemeSubCategoryName", "");
    }

    public final void setTempThemeSubCategoryName(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeSubCategoryName", value);
    }

    public final void setTempThemeImageChanged(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tempThemeImageChanged", value);
        editor.apply();
    }

    public final void setTempThemeIsNew(String value) {
        StringPreferenceWriter.write(preferences, "tempThemeIsNew", value);
    }

    /**
     * Stored as a boolean, unlike the string flags written by setTempThemeIsNew and the other "Is"
     * setters.
     */
    public final void setTempThemeIsStory(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tempThemeIsStory", value);
        editor.apply();
    }
}

/*
 * Holds a draft of business details in the private "baTempBusinessDetailsConfig" preferences file:
 * name, contact numbers, address, website, content and screen type. Each setter passes its value
 * to StringPreferenceWriter under a fixed key. Each getter reads the same key back, with an empty
 * string as the default. clear() wipes every key in the file at once, so a new draft starts empty.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import ui.StringPreferenceWriter;

public final class TempBusinessConfig {
    public final SharedPreferences preferences;

    public TempBusinessConfig(Context context) {
        preferences = context.getSharedPreferences("baTempBusinessDetailsConfig", Context.MODE_PRIVATE);
    }

    /**
     * Removes all keys in this file, including ones written by other code under the same file
     * name. commit() writes synchronously before returning, so a read right after sees no keys;
     * its boolean result is ignored.
     */
    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public final String getTempBusinessAddress() {
        return preferences.getString("tempBusinessAddress", "");
    }

    /**
     * No setter in this class writes this key or the logo key, so the value is whatever other code
     * stored in this file, or "" until then.
     */
    public final String getTempBusinessCategoryID() {
        return preferences.getString("tempBusinessCategoryID", "");
    }

    public final String getTempBusinessContent() {
        return preferences.getString("tempBusinessContent", "");
    }

    public final String getTempBusinessEmail() {
        return preferences.getString("tempBusinessEmail", "");
    }

    public final String getTempBusinessLogo() {
        return preferences.getString("tempBusinessLogo", "");
    }

    public final String getTempBusinessMobile() {
        return preferences.getString("tempBusinessMobile", "");
    }

    public final String getTempBusinessMobileTwo() {
        return preferences.getString("tempBusinessMobileTwo", "");
    }

    public final String getTempBusinessName() {
        return preferences.getString("tempBusinessName", "");
    }

    public final String getTempBusinessWebsite() {
        return preferences.getString("tempBusinessWebsite", "");
    }

    public final String getTempScreenType() {
        return preferences.getString("tempScreenType", "");
    }

    /**
     * Writes the fixed value "edit" rather than a caller-supplied one.
     */
    public final void markTempBusinessScreenEdit() {
        StringPreferenceWriter.write(preferences, "tempBusinessScreen", "edit");
    }

    public final void setTempBusinessAddress(String address) {
        StringPreferenceWriter.write(preferences, "tempBusinessAddress", address);
    }

    public final void setTempBusinessContent(String content) {
        StringPreferenceWriter.write(preferences, "tempBusinessContent", content);
    }

    public final void setTempBusinessEmail(String email) {
        StringPreferenceWriter.write(preferences, "tempBusinessEmail", email);
    }

    public final void setTempBusinessMobile(String mobile) {
        StringPreferenceWriter.write(preferences, "tempBusinessMobile", mobile);
    }

    public final void setTempBusinessMobileTwo(String mobileTwo) {
        StringPreferenceWriter.write(preferences, "tempBusinessMobileTwo", mobileTwo);
    }

    public final void setTempBusinessName(String name) {
        StringPreferenceWriter.write(preferences, "tempBusinessName", name);
    }

    public final void setTempBusinessWebsite(String website) {
        StringPreferenceWriter.write(preferences, "tempBusinessWebsite", website);
    }

    public final void setTempScreenType(String screenType) {
        StringPreferenceWriter.write(preferences, "tempScreenType", screenType);
    }
}

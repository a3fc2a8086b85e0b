/*
 * Stores the user's key, mobile number, language and business limit in the private "baUserConfig"
 * preferences file. Values are written through the shared String and Int writers and read back
 * with empty-string or zero defaults.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.IntPreferenceWriter;
import ui.StringPreferenceWriter;

public final class UserConfig {
    public final SharedPreferences preferences;

    public UserConfig(Context context) {
        preferences = context.getSharedPreferences("baUserConfig", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 until setBusinessLimit has stored a value.
     */
    public final int getBusinessLimit() {
        return preferences.getInt("UserBusinessLimit", 0);
    }

    public final String getUserKey() {
        return preferences.getString("UserKey", "");
    }

    public final String getUserMobile() {
        return preferences.getString("UserMobile", "");
    }

    public final void setBusinessLimit(int businessLimit) {
        IntPreferenceWriter.saveInt(preferences, "UserBusinessLimit", businessLimit);
    }

    public final void setUserKey(String key) {
        StringPreferenceWriter.write(preferences, "UserKey", key);
    }

    /**
     * Language is only written here; this class offers no getter for it.
     */
    public final void setUserLanguage(String language) {
        StringPreferenceWriter.write(preferences, "UserLanguage", language);
    }

    public final void setUserMobile(String mobile) {
        StringPreferenceWriter.write(preferences, "UserMobile", mobile);
    }
}

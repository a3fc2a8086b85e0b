/*
 * Stores one int under a key; apply updates memory at once and writes to disk in the background.
 */
package adapters;

import android.content.SharedPreferences;

public final class IntPreferenceWriter {
    public static void saveInt(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}

/*
 * Writes one string into SharedPreferences and commits it with apply, without waiting for disk.
 */
package ui;

import android.content.SharedPreferences;

public final class StringPreferenceWriter {

    public static void write(SharedPreferences preferences, String key, String value) {
        final SharedPreferences.Editor editor = preferences.edit();

        editor.putString(key, value);
        editor.apply();
    }

}

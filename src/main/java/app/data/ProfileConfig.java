/*
 * Reads the user's profile fields (birthdate, email, gender and name) from the private
 * "baProfileConfig" preferences file, returning an empty string for any key not yet stored.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProfileConfig {
    public final SharedPreferences preferences;

    public ProfileConfig(Context context) {
        // MODE_PRIVATE limits the file to this app's own user ID.
        preferences = context.getSharedPreferences("baProfileConfig", Context.MODE_PRIVATE);
    }

    public final String getUserBirthdate() {
        return preferences.getString("userBirthdate", "");
    }

    public final String getUserEmail() {
        return preferences.getString("userEmail", "");
    }

    public final String getUserGender() {
        return preferences.getString("userGender", "");
    }

    public final String getUserName() {
        return preferences.getString("userName", "");
    }
}

package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProfileConfig {
    public final SharedPreferences preferences;

    public ProfileConfig(Context context) {
        preferences = context.getSharedPreferences("baProfileConfig", Context.MODE_PRIVATE);
    }

    public final String getBirthdate() {
        return preferences.getString("userBirthdate", "");
    }

    public final String getEmail() {
        return preferences.getString("userEmail", "");
    }

    public final String getGender() {
        return preferences.getString("userGender", "");
    }

    public final String getName() {
        return preferences.getString("userName", "");
    }
}

/*
 * Holds only a handle to the private "baLoginConfig" preference file; callers read and write
 * through prefs.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginPrefs {

    public final SharedPreferences prefs;

    public LoginPrefs(Context context) {
        prefs = context.getSharedPreferences("baLoginConfig", Context.MODE_PRIVATE);
    }


}

/*
 * Opens the private "baTempCommonConfig" preferences file and exposes it through the public field
 * for callers to use directly.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class TempCommonConfig {
    public final SharedPreferences preferences;

    public TempCommonConfig(Context context) {
        preferences = context.getSharedPreferences("baTempCommonConfig", Context.MODE_PRIVATE);
    }
}

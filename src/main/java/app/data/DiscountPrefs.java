/*
 * Read-only view of the "UserDiscounted" preference file. Each text getter returns its stored
 * value or an empty string, isDiscountActive defaults to false, and clear() removes every key with
 * a synchronous commit.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class DiscountPrefs {

    public final SharedPreferences prefs;

    public DiscountPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("UserDiscounted", 0);
    }

    public final String getDiscount() {
        // Key casing differs between fields ("discountDiscount" and "discountImage" against
        // "DiscountPrice" and the rest); any writer must match them exactly.
        return prefs.getString("discountDiscount", "");
    }

    public final String getDiscountPrice() {
        return prefs.getString("DiscountPrice", "");
    }

    public final String getDiscountType() {
        return prefs.getString("DiscountType", "");
    }

    public final String getDiscountText() {
        return prefs.getString("DiscountText", "");
    }

    public final String getDiscountTitle() {
        return prefs.getString("DiscountTitle", "");
    }

    public final String getDiscountName() {
        return prefs.getString("DiscountName", "");
    }

    public final String getDiscountImage() {
        return prefs.getString("discountImage", "");
    }

    public final boolean isDiscountActive() {
        return prefs.getBoolean("IsDiscountActive", false);
    }

    public final void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}

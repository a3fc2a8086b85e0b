package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class DiscountPrefs {

    public final SharedPreferences prefs;

    public DiscountPrefs(Context context) {
        prefs = context.getSharedPreferences("UserDiscounted", 0);
    }

    public final String getDiscount() {
        return prefs.getString("discountDiscount", "");
    }

    public final String getDiscountPrice() {
        return prefs.getString("DiscountPrice", "");
    }

    public final String getDiscountType() {
        return prefs.getString("DiscountType", "");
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

/*
 * Reads business profile values from the private "baBusinessDetailsConfig" file, each with a fixed
 * default when absent, and reads the saved business list as Gson JSON from the main preference
 * file instead. clear() empties only the profile file.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.brandad365.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import app.business.BusinessItem;

public final class BusinessPrefs {

    public final SharedPreferences prefs;

    public BusinessPrefs(Context context) {
        prefs = context.getSharedPreferences("baBusinessDetailsConfig", Context.MODE_PRIVATE);
    }

    public final ArrayList<BusinessItem> getBusinessModels(Context context) {
        // Opens the R.string.prefFile file rather than prefs; after AppPrefs.clearBusinessData
        // removes this key, the method returns null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("BusinessModel")) {
            String json = sharedPreferences.getString("BusinessModel", null);
            BusinessItem[] list = new Gson().fromJson(json, BusinessItem[].class);
            return new ArrayList<>(Arrays.asList(list));
        } else {
            return null;
        }
    }

    public final String getBusinessKey() {
        return prefs.getString("BusinessKey", "");
    }

    public final String getPlan() {
        // Defaults to "-" rather than an empty string, unlike the other text fields here.
        return prefs.getString("BusinessPlan", "-");
    }

    public final String getType() {
        return prefs.getString("BusinessType", "");
    }

    public final String getWebsite() {
        return prefs.getString("BusinessWebsite", "");
    }

    public final String getEmail() {
        return prefs.getString("BusinessEmail", "");
    }

    public final String getMobile() {
        return prefs.getString("BusinessMobile", "");
    }

    public final String getMobileTwo() {
        return prefs.getString("BusinessMobileTwo", "");
    }

    public final String getAddress() {
        return prefs.getString("BusinessAddress", "");
    }

    public final String getContent() {
        // Content and logo both default to "square" when nothing is stored.
        return prefs.getString("BusinessContent", "square");
    }


    public final String getLogo() {
        return prefs.getString("BusinessLogo", "square");
    }

    public final void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit() writes synchronously and returns only after the save, unlike the apply() calls
        // in AppPrefs.
        editor.commit();
    }
}

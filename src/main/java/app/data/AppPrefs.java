/*
 * Wraps the app's SharedPreferences for simple settings and for lists saved as Gson JSON strings.
 * Scalar getters and setters use the private file named by R.string.prefFile, while the JSON list
 * getters that take a Context open their own files on each call. Each of those list getters
 * returns null, not an empty list, when its key was never written. Frame selection is the one pair
 * with a migration rule: a stored AppVersionCode below 26 makes the first read wipe saved frames
 * and record 26, and every save also records 26, so only frames written in the current format
 * survive.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.apps.brandad365.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.business.BusinessCategory;
import app.language.LanguageItem;
import app.subscription.SubscriptionPlan;
import app.ticket.SupportTicket;
import ui.StringPreferenceWriter;

public final class AppPrefs {

    public Context context;
    public SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.context = context;
        // Other stores rely on this same file, e.g. BusinessPrefs.getBusinessModels reads
        // "BusinessModel" from it, so the resource name must stay in step with them.
        prefs = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
    }

    public final String getAppNotice() {
        // The default is the string "false", not a boolean, so callers compare text.
        return prefs.getString(context.getString(R.string.prefAppNotice), "false");
    }

    public final void setUserDeviceId(String value) {
        StringPreferenceWriter.write(prefs, "UserDeviceID", value);
    }

    public final String getLogoAlignment() {
        return prefs.getString("logoAlignment", "");
    }

    public final void setLogoSize(String value) {
        StringPreferenceWriter.write(prefs, "logoSize", value);
    }

    public final String getLogoSize() {
        return prefs.getString("logoSize", "");
    }

    public final String getThemeLayout() {
        return prefs.getString("themeLayout", "");
    }

    public final void setThemeLayout(String value) {
        StringPreferenceWriter.write(prefs, "themeLayout", value);
    }

    /**
     * All five contact-field flags default to true, so until a false is written every field counts
     * as selected.
     */
    public final Boolean isFirstMobileSelected() {
        return prefs.getBoolean("isFirstMobileNumberSelected", true);
    }

    public final Boolean isSecondMobileSelected() {
        return prefs.getBoolean("isSecondMobileNumberSelected", true);
    }

    public final Boolean isBusinessEmailSelected() {
        return prefs.getBoolean("isBusinessEmailIDSelected", true);
    }

    public final Boolean isBusinessAddressSelected() {
        return prefs.getBoolean("isBusinessAddressSelected", true);
    }

    public final Boolean isBusinessWebsiteSelected() {
        return prefs.getBoolean("isBusinessWebsiteSelected", true);
    }

    /**
     * Drops the stored business list (BusinessStore saves it under "BusinessModel").
     */
    public final void clearBusinessData() {
        // apply() saves asynchronously; afterwards BusinessPrefs.getBusinessModels sees no key and
        // returns null.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("BusinessModel");
        editor.apply();
    }

    public final ArrayList<SupportTicket> getSupportTickets(Context context) {
        // Tickets live in a separate file named by R.string.supportTicket, not in prefs.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.supportTicket), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("SupportTicket")) {
            String json = sharedPreferences.getString("SupportTicket", null);
            SupportTicket[] tickets = new Gson().fromJson(json, SupportTicket[].class);
            return new ArrayList<>(Arrays.asList(tickets));
        } else {
            return null;
        }
    }

    public final ArrayList<SubscriptionPlan> getSubscriptionPlans(Context context) {
        // Mode 0 equals Context.MODE_PRIVATE, so this opens the same file as prefs.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), 0);
        if (sharedPreferences.contains("SubscriptionPlan")) {
            String json = sharedPreferences.getString("SubscriptionPlan", null);
            SubscriptionPlan[] plans = new Gson().fromJson(json, SubscriptionPlan[].class);
            return new ArrayList<>(Arrays.asList(plans));
        } else {
            return null;
        }
    }

    public final ArrayList<LanguageItem> getLanguages(Context context) {
        // The file name and the key are both "LanguageList".
        SharedPreferences sharedPreferences = context.getSharedPreferences("LanguageList", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("LanguageList")) {
            String json = sharedPreferences.getString("LanguageList", null);
            LanguageItem[] languages = new Gson().fromJson(json, LanguageItem[].class);
            return new ArrayList<>(Arrays.asList(languages));
        } else {
            return null;
        }
    }

    public final void saveBusinessCategories(Context context, ArrayList<BusinessCategory> items) {
        // Categories get their own "CategoryList" file; getBusinessCategories reads the same file
        // and key.
        SharedPreferences pref = context.getSharedPreferences("CategoryList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String json = new Gson().toJson(items);
        editor.putString("BusinessCategoryList", json);
        editor.apply();
    }

    public final ArrayList<BusinessCategory> getBusinessCategories(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CategoryList", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("BusinessCategoryList")) {
            String json = sharedPreferences.getString("BusinessCategoryList", null);
            BusinessCategory[] categories = new Gson().fromJson(json, BusinessCategory[].class);
            return new ArrayList<>(Arrays.asList(categories));
        } else {
            return null;
        }
    }

    public final List<Pair<Integer, Integer>> getSelectedFrames() {
        // A missing AppVersionCode reads as -1, so a first launch or any value below 26 triggers
        // the reset; e.g. stored 25 leads to frames removed, 26 written and an empty list returned
        // without reading JSON.
        if (prefs.getInt("AppVersionCode", -1) < 26) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("SelectedFrames");
            editor.putInt("AppVersionCode", 26);
            editor.apply();
            return new ArrayList<>();
        }
        // Null here means nothing has been saved since the version gate passed.
        String json = prefs.getString("SelectedFrames", null);
        if (json != null) {
            Gson jsonHelper = new Gson();
            try {
                // FramesTypeToken supplies the generic List<Pair<Integer,Integer>> type, which a
                // plain class literal cannot express.
                return jsonHelper.fromJson(json, new FramesTypeToken().getType());
            } catch (JsonSyntaxException e1) {
                // older versions stored a single pair
                try {
                    Pair<Integer, Integer> old = jsonHelper.fromJson(json, Pair.class);
                    if (old != null) {
                        // The single legacy pair comes back in an immutable one-element list.
                        return Collections.singletonList(old);
                    }
                } catch (JsonSyntaxException e2) {
                    // When both formats fail, the error is only logged and the method falls
                    // through to an empty list.
                    e2.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    public final void setSelectedFrames(List<Pair<Integer, Integer>> list) {
        SharedPreferences.Editor editor = prefs.edit();
        // Recording 26 with the data keeps the next getSelectedFrames call from treating it as
        // legacy and wiping it.
        editor.putString("SelectedFrames", new Gson().toJson(list));
        editor.putInt("AppVersionCode", 26);
        editor.apply();
    }
}

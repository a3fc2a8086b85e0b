/*
 * Handles the server reply to a change-category request. A reply that parses saves the business
 * list and primary business, starts the business and story loads, opens the data screen and closes
 * the category screen. A null result, a JSON error or a network error each dismiss the progress
 * dialog and show the same "not changed" toast.
 */
package app.listeners;

import com.android.volley.VolleyError;

import android.content.Intent;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ApiClient;
import app.data.AppUtils;

public final class CategoryChangeCallback implements ApiClient.ApiCallback {
    public final BABusinessCategoryActivity activity;

    public CategoryChangeCallback(BABusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        if (result != null) {
            try {
                // Requires "data" holding a "primary" object and a "business" array. A missing key
                // throws JSONException, which counts as failure like a null result.
                JSONObject data = new JSONObject(result).getJSONObject("data");
                JSONObject primary = data.getJSONObject("primary");
                JSONArray business = data.getJSONArray("business");
                // An empty business array leaves the stored list as it was, but the primary
                // business is still saved.
                if (business.length() != 0) {
                    activity.businessManager.saveBusinessList(activity, business);
                }
                activity.businessManager.savePrimaryBusiness(primary);
                BAAD.themeManager.startBusinessLoad(this.activity);
                BAAD.themeManager.startStoryLoad(this.activity);
                // The progress dialog shown by the click listener is dismissed here before leaving
                // the screen, because the activity that opened it finishes next.
                AppUtils.dismissProgressDialog();
                Intent intent = new Intent(this.activity, BADataActivity.class);
                this.activity.startActivity(intent);
                // Finishing removes the category screen from the back stack, so going back from
                // the data screen does not return to it.
                this.activity.finish();
            } catch (JSONException e) {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(this.activity.getString(R.string.toast_your_category_has_been_not_changed));
            }
        } else {
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(this.activity.getString(R.string.toast_your_category_has_been_not_changed));
        }
    }

    @Override
    public final void onError(VolleyError error) {
        // A network failure gets the same message as a bad reply, so the user cannot tell the two
        // apart.
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(this.activity.getString(R.string.toast_your_category_has_been_not_changed));
    }
}

/*
 * Handles the server reply to a business change request from the business list screen. It parses
 * data.primary and data.business and stores any returned businesses locally. When the primary
 * business is reported active, it saves it, reloads the logo, business and story data through the
 * theme manager, restarts at the splash screen and closes the list. Every other outcome (null
 * body, non-active primary, bad JSON, network error) dismisses the progress dialog and shows the
 * same not-changed toast.
 */
package app.listeners;

import com.android.volley.VolleyError;

import android.content.Intent;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.support.ApiClient;

public final class BusinessUpdateResponseListener implements ApiClient.ApiCallback {
    public final BABusinessListActivity activity;
    @Override
    public final void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                JSONObject primary = data.getJSONObject("primary");
                JSONArray businesses = data.getJSONArray("business");
                // An empty business array leaves the stored list untouched rather than clearing
                // it.
                if (businesses.length() != 0) { // Local Business Data Update
                    activity.businessRepository.saveBusinessList(activity,businesses);
                }
                // Only the exact string active counts, so any other message, including one that
                // differs only in case, goes to the not-changed branch, even though the business
                // list may already have been saved above.
                if(primary.getString("message").equals("active")){ // This business is primary Json Object Response
                    activity.businessRepository.savePrimaryBusiness(primary);

                    // ===> Change Configuration
                    BAAD.themeManager.loadCroppedImage(activity, primary.getString("business_logo"));
                    BAAD.themeManager.startBusinessLoad(activity);
                    BAAD.themeManager.startStoryLoad(activity);

                    AppUtils.dismissProgressDialog();
                    activity.startActivity(new Intent(activity, BASplashActivity.class));
                    activity.finish();
                }else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key counts as not changed.
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
        }
    }
    public BusinessUpdateResponseListener(BABusinessListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onError(VolleyError requestError) {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
    }
}

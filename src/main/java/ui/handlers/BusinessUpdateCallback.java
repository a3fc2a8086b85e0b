/*
 * Handles the server reply to a business change made from the main screen. A reply whose primary
 * business is active saves the business list when it is non-empty, saves the primary business,
 * loads its logo and starts theme, business and story loads. It then refreshes the profile, drops
 * the saved frame and theme-layout choices and restarts from the splash screen. Any other outcome
 * closes the progress dialog and shows the same not-changed toast: a null reply, an inactive
 * primary, unreadable JSON or a network error.
 */
package ui.handlers;

import com.android.volley.VolleyError;

import android.content.Intent;
import android.content.SharedPreferences;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;

import app.data.AppUtils;

import app.support.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;


public final class BusinessUpdateCallback implements ApiClient.ApiCallback {
    public final BAMainActivity activity;

    public BusinessUpdateCallback(BAMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                // A missing "data", "primary" or "business" key throws JSONException, which ends
                // in the failure toast below.
                JSONObject data = new JSONObject(response).getJSONObject("data");
                JSONObject primary = data.getJSONObject("primary"); //primary business details
                JSONArray business = data.getJSONArray("business"); //business List

                // An empty list is not saved, so any list stored earlier stays as it was.
                if(!(business.length() == 0)) {
                    activity.businessStore.saveBusinessList(activity, business);
                }

                // A primary object without "message" throws and falls to the catch. Any value
                // other than "active" ends in the toast below.
                if (primary.getString("message").equals("active")) {
                    activity.businessStore.savePrimaryBusiness(primary);
                    BAAD.themeManager.loadCroppedImage(activity, primary.getString("business_logo"));
                    BAAD.themeManager.startBusinessLoad(activity);
                    BAAD.themeManager.startStoryLoad(activity);
                    activity.updateProfileInfo();

                    // Both saved choices are removed before the restart, so the relaunched screens
                    // do not read frames or a layout kept from before the change.
                    SharedPreferences.Editor framesEditor = BAAD.appPrefs.prefs.edit();
                    framesEditor.remove("SelectedFrames");
                    framesEditor.apply();

                    SharedPreferences.Editor themeLayoutEditor = BAAD.appPrefs.prefs.edit();
                    themeLayoutEditor.remove("themeLayout");
                    themeLayoutEditor.apply();

                    // Relaunching the splash screen and finishing this activity rebuilds the app
                    // around the new business. The progress dialog is not dismissed on this path.
                    activity.startActivity(new Intent(activity, BASplashActivity.class));
                    activity.finish();

                    return;
                }

            }

            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
        } catch (Throwable e) {
            // A reply that cannot be read closes the dialog and shows the failure toast.
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
        }
    }

    @Override
    public void onError(VolleyError error) {
        // A request error ends the same way as a reply that is not accepted.
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_your_business_has_been_not_changed));
    }
}

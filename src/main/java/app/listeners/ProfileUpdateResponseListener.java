/*
 * Handles the server reply to a profile edit from the profile screen by reading data.user. When
 * its message is active, it stores name, email, birthdate and gender in the profile preferences,
 * dismisses the progress dialog, shows an edited toast and closes the screen. A blocked message
 * shows an account-blocked toast and keeps the screen open. Every other outcome, including a null
 * body, bad JSON and a network error, shows the not-edited toast.
 */
package app.listeners;

import com.android.volley.VolleyError;

import android.content.SharedPreferences;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.support.ApiClient;
import ui.StringPreferenceWriter;

public final class ProfileUpdateResponseListener implements ApiClient.ApiCallback {
    public final BAProfileActivity activity;
    @Override
    public final void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                // Both "data" and "user" must be present. A missing one throws JSONException,
                // which counts as not edited.
                JSONObject user = jsonObject.getJSONObject("data").getJSONObject("user");

                if (user.getString("message").equals("active")) {

                    // The values are read one by one. A missing key such as user_birthdate throws
                    // JSONException after the earlier keys are already written, which leaves the
                    // profile partly updated.
                    StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userName", user.getString("user_name"));
                    StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userEmail", user.getString("user_email"));
                    StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userBirthdate", user.getString("user_birthdate"));
                    String gender = user.getString("user_gender");
                    SharedPreferences.Editor editor = BAAD.profileConfig.preferences.edit();
                    editor.putString("userGender", gender);
                    editor.apply();

                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_profile_has_been_edited));
                    activity.finish();

                } else if (user.getString("message").equals("blocked")) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_account_has_been_blocked));
                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_profile_has_been_not_edited));
                }

            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(activity.getString(R.string.toast_your_profile_has_been_not_edited));
            }
        } catch (JSONException e) {
            // Malformed JSON counts as not edited.
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_profile_has_been_not_edited));
        }
    }
    public ProfileUpdateResponseListener(BAProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onError(VolleyError requestError) {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_your_profile_has_been_not_edited));
    }
}

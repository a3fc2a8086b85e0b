/*
 * Handles the server reply after the suggestion screen sends a suggestion. Only a reply whose
 * data.message is exactly success dismisses the progress dialog, shows a sent toast and closes the
 * screen. A null body, any other message, malformed JSON and a network error all dismiss the
 * dialog and show the not-sent toast while the screen stays open.
 */
package app.listeners;

import com.android.volley.VolleyError;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.businessModule.activity.BABusinessSuggestionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.support.ApiClient;

public final class SuggestionResponseListener implements ApiClient.ApiCallback {

    public final BABusinessSuggestionActivity activity;

    public SuggestionResponseListener(BABusinessSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");

                // Other fields of the reply are not read, so data.message alone decides the
                // outcome; success in another case, such as Success, counts as not sent.
                if (data.getString("message").equals("success")) {

                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_suggestion_successfully_sent));
                    activity.finish();

                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(activity.getString(R.string.toast_your_suggestion_has_been_not_sent));
                }

            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(activity.getString(R.string.toast_your_suggestion_has_been_not_sent));
            }
        } catch (JSONException e) {
            // Bad JSON, or a missing "data" or "message", counts as not sent.
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_suggestion_has_been_not_sent));
        }
    }

    @Override
    public final void onError(VolleyError requestError) {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_your_suggestion_has_been_not_sent));
    }
}

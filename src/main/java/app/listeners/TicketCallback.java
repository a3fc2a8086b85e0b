package app.listeners;

import com.android.volley.VolleyError;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.supportModule.activity.BATicketIssuesActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.support.ApiClient;

/**
 * Handles the reply to a new support ticket. The screen closes only when data.message equals
 * "success".
 */
public final class TicketCallback implements ApiClient.ApiCallback {

    public final BATicketIssuesActivity activity;

    public TicketCallback(BATicketIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            if (response != null && new JSONObject(response).getJSONObject("data").getString("message").equals("success")) {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(activity.getString(R.string.toast_your_ticket_successfully_sent));
                activity.finish();
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(activity.getString(R.string.toast_your_ticket_has_been_not_sent));
            }
        } catch (JSONException e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_your_ticket_has_been_not_sent));
        }
    }

    @Override
    public final void onError(VolleyError requestError) {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_your_ticket_has_been_not_sent));
    }
}

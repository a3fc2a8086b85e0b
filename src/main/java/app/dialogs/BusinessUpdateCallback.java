/*
 * Handles the server reply to a business change request made for a BusinessBlockedNotice. A
 * network error, a null or malformed body, or a primary status other than "active" each end with
 * the same "not changed" toast and the progress dialog closed. On success, a non-empty business
 * list is saved, the primary business is saved through the notice's BusinessStore, and the splash
 * screen is started.
 */
package app.dialogs;

import com.android.volley.VolleyError;

import android.content.Intent;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ApiClient;
import app.data.AppUtils;

public final class BusinessUpdateCallback implements ApiClient.ApiCallback {

    public final BusinessBlockedNotice owner;

    public BusinessUpdateCallback(BusinessBlockedNotice owner) {

        this.owner = owner;
    }

    @Override
    public final void onError(VolleyError requestError) {

        // The Volley error is not inspected; every request error shows the same toast.
        AppUtils.showToast(this.owner.context.getString(R.string.toast_your_business_has_been_not_changed));

        AppUtils.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(String response) {
        try {

            if (response != null) {

                JSONObject reply = new JSONObject(response);

                // Missing "data", "primary" or "business" keys throw JSONException, which counts
                // as a failure.
                JSONObject data = reply.getJSONObject("data");

                JSONObject primary = data.getJSONObject("primary");

                JSONArray businesses = data.getJSONArray("business");

                // An empty array leaves the stored list as it is; the primary status below is
                // still checked.
                if (businesses.length() != 0) {

                    BusinessBlockedNotice notice = this.owner;

                    notice.helper.saveBusinessList(notice.context, businesses);
                }

                // Only the "active" message saves the primary business and restarts at the splash
                // screen. Any other value tells the user nothing changed and closes the dialog.
                if (!primary.getString("message").equals("active")) {

                    AppUtils.showToast(this.owner.context.getString(R.string.toast_your_business_has_been_not_changed));

                    AppUtils.dismissProgressDialog();

                    return;
                }

                // Reached only when the message is "active"; the whole primary object is handed to
                // the store.
                this.owner.helper.savePrimaryBusiness(primary);

                this.owner.context.startActivity(new Intent(this.owner.context, BASplashActivity.class));

            } else {

                AppUtils.showToast(this.owner.context.getString(R.string.toast_your_business_has_been_not_changed));
            }

            // Closes the progress dialog on the success path and on the null-response path alike.
            AppUtils.dismissProgressDialog();

        } catch (JSONException e) {

            AppUtils.showToast(this.owner.context.getString(R.string.toast_your_business_has_been_not_changed));
            AppUtils.dismissProgressDialog();
        }
    }
}

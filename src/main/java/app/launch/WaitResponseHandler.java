/*
 * Handles the account status reply on the wait screen and routes the user onward. For an active
 * user it stores the key, mobile, device id, language and business limit and saves the business
 * list and discount. Depending on the primary business message, it then opens the data screen,
 * shows a blocked-business notice, or starts first-business setup in the category screen. A
 * blocked user gets an in-place blocked layout with one support button. A null body, any other
 * user message, bad JSON or a network error shows the connection error.
 */
package app.launch;

import com.android.volley.VolleyError;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.support.ApiClient;

import app.dialogs.BusinessBlockedNotice;
import app.dialogs.SupportClickListener;

public final class WaitResponseHandler implements ApiClient.ApiCallback {

    public final BAWaitActivity activity;

    public WaitResponseHandler(BAWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
            try {
                if (response != null) {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    JSONObject user = data.getJSONObject("user");
                    // The message must match "active" exactly; a differently cased value falls
                    // through to the blocked check and then to the connection error.
                    if (user.getString("message").equals("active")) {
                        // All three sections are read before any user field is stored, so if one
                        // is missing nothing is stored.
                        JSONObject primary = data.getJSONObject("primary");
                        JSONArray businesses = data.getJSONArray("business");
                        JSONObject discount = data.getJSONObject("discount");
                        BAAD.userConfig.setUserKey(user.getString("user_key"));
                        BAAD.userConfig.setUserMobile(user.getString("user_mobile"));
                        BAAD.appPrefs.setUserDeviceId(user.getString("user_device_id"));
                        BAAD.userConfig.setUserLanguage(user.getString("user_language"));
                        BAAD.userConfig.setBusinessLimit(user.getInt("user_business_limit"));
                        // An empty business array skips the save, so this code leaves the
                        // previously stored business list untouched.
                        if (businesses.length() != 0) {
                            activity.businessManager.saveBusinessList(activity, businesses);
                        }
                        if (discount.getString("message").equals("active")) {
                            activity.businessManager.saveDiscount(discount);
                        } else {
                            // An inactive discount clears the discount preferences instead of
                            // keeping an older entry.
                            BAAD.discountPrefs.clear();
                        }
                        if (primary.getString("message").equals("active")) {
                            activity.businessManager.savePrimaryBusiness(primary);
                            // The logo is handed to the theme manager before the wait activity is
                            // finished.
                            BAAD.themeManager.loadCroppedImage(activity, primary.getString("business_logo"));
                            Intent intent = new Intent(activity, BADataActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        } else if (primary.getString("message").equals("blocked")) {
                            // The wait activity stays open here; only the notice is created.
                            new BusinessBlockedNotice(this.activity);
                            return;
                        } else {
                            // Marks the setup as the first-business flow before opening the
                            // category screen.
                            BAAD.tempBusinessConfig.setTempScreenType("FirstBusiness");
                            Intent intent = new Intent(activity, BABusinessCategoryActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                    } else if (user.getString("message").equals("blocked")) {
                        // Replaces the wait screen's content with the shared response layout,
                        // reused for the blocked message with only the positive button visible.
                        this.activity.setContentView(R.layout.layout_response);
                        ImageView imageView = this.activity.findViewById(R.id.responseImage);
                        TextView titleView = this.activity.findViewById(R.id.responseTitle);
                        TextView descriptionView = this.activity.findViewById(R.id.responseDescription);
                        TextView positiveButton = this.activity.findViewById(R.id.positiveButton);
                        TextView negativeButton = this.activity.findViewById(R.id.negativeButton);
                        imageView.setBackgroundResource(R.drawable.icon_no_connection);
                        titleView.setText(R.string.blocked_title);
                        descriptionView.setText(R.string.blocked_description);
                        positiveButton.setText(R.string.blocked_btn);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setOnClickListener(new SupportClickListener(this.activity, 1));
                        return;
                    }
                }
                // Reached for a null body or for a user message that is neither active nor
                // blocked.
                this.activity.showConnectionError();
            } catch (JSONException e) {
                // JSON errors, including a non-JSON body, show the connection error.
                this.activity.showConnectionError();
            }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Network and HTTP failures show the same connection error as a bad reply.
        this.activity.showConnectionError();
    }
}

package app.launch;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.dialogs.TextLogoClickListener;
import app.support.ApiClient;

/**
 * Handles the login replies: a code sent, the user logged in, a wrong code, or a refusal.
 */
public final class LoginResponseHandler implements ApiClient.ApiCallback {

    public final BALoginActivity activity;
    public final String mobile;

    public LoginResponseHandler(BALoginActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgressDialog();
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String message = data.getString("message");
            if (message.equals("otp_sent")) {
                activity.showOtpInput(mobile);
            } else if (message.equals("success")) {
                // What the app needs to go on: the user, and the theme files' password and key.
                BAAD.userConfig.setUserKey(data.getString("user_key"));
                BAAD.userConfig.setUserMobile(data.getString("user_mobile"));
                BAAD.loginPrefs.prefs.edit().putString("xMain", data.getString("x_main"))
                        .putString("xData", data.getString("x_data")).apply();
                activity.startActivity(new Intent(activity, BAWaitActivity.class));
                activity.finish();
            } else if (message.equals("invalid")) {
                activity.binding.loginMessage.setText(R.string.login_wrong_code);
                AppUtils.showToast(activity.getString(R.string.login_wrong_code));
            } else if (message.equals("invalid_mobile")) {
                activity.showMobileInput();
                AppUtils.showToast(activity.getString(R.string.toast_please_enter_valid_mobile_number));
            } else {
                // Any other answer refuses the login: the screen offers the feedback form.
                activity.setContentView(R.layout.layout_response);
                activity.findViewById(R.id.responseImage).setBackgroundResource(R.drawable.icon_no_connection);
                ((TextView) activity.findViewById(R.id.responseTitle)).setText(R.string.blocked_title);
                ((TextView) activity.findViewById(R.id.responseDescription)).setText(R.string.blocked_description);
                TextView positiveButton = activity.findViewById(R.id.positiveButton);
                positiveButton.setText(R.string.contact_us);
                positiveButton.setOnClickListener(new TextLogoClickListener(this, 1));
                activity.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A reply that cannot be read is treated like a failed request.
            activity.onNoConnection();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        AppUtils.dismissProgressDialog();
        activity.onNoConnection();
    }
}

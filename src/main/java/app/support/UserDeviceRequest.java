/*
 * Builds a form-encoded POST that identifies the user and device: stored mobile number, device and
 * token IDs, OS API level and app version.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import android.os.Build;
import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

public final class UserDeviceRequest extends StringRequest {
    public UserDeviceRequest(String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_mobile", BAAD.userConfig.getUserMobile());
        // SharedPreferences.getString returns the default when the key is absent, so a missing
        // device or token ID is sent as an empty string.
        params.put("device_string", BAAD.appPrefs.prefs.getString("UserDeviceID", ""));
        params.put("token_string", BAAD.appPrefs.prefs.getString("UserTokenID", ""));
        // For example, a device on API level 33 sends "Android - 33".
        params.put("user_device", "Android - " + Build.VERSION.SDK_INT);
        // Sends "error" when ApiClient's package check did not match.
        params.put("app_version", ApiClient.appVersion);

        return params;
    }
}

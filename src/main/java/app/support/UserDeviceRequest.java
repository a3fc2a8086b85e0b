package app.support;

import android.os.Build;
import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

public final class UserDeviceRequest extends u2.i_2 {
    public UserDeviceRequest(String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_mobile", BAAD.userConfig.getUserMobile());
        // A missing device or token ID is sent as an empty string rather than left out.
        params.put("device_string", BAAD.prefConfig.preferences.getString("UserDeviceID", ""));
        params.put("token_string", BAAD.prefConfig.preferences.getString("UserTokenID", ""));
        // For example, SDK level 33 gives "Android - 33".
        params.put("user_device", "Android - " + Build.VERSION.SDK_INT);
        params.put("app_version", ApiClient.appVersion);

        return params;
    }
}

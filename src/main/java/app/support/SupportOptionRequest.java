package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the support subjects, each with the issues a ticket about it can name (the support
 * screen's list).
 */
public final class SupportOptionRequest extends StringRequest {

    public SupportOptionRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        return hashMap;
    }
}

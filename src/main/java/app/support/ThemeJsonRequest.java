/*
 * Builds a form-encoded POST with three fields: the auth key, the current business key and a fixed
 * theme status. Only the URL and the listeners are chosen by the caller.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks only for published themes. The business key is read from BAAD.businessConfig each time getParams()
 * runs.
 */
public final class ThemeJsonRequest extends StringRequest {
    public ThemeJsonRequest(String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        // apiAuthKey is the static that ApiClient sets during class initialization, so it is the
        // same value for every instance of this request.
        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("business_key", BAAD.businessConfig.getBusinessKey());
        params.put("theme_status", "publish");

        return params;
    }
}

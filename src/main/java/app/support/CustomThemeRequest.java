/*
 * Builds a form-encoded POST with only the auth key and a fixed theme_status of "publish"; no user
 * or business key is sent.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CustomThemeRequest extends StringRequest {
    public CustomThemeRequest(String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("theme_status", "publish");

        return params;
    }
}

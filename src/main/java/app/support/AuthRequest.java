/*
 * Volley POST request for calls whose form body needs nothing beyond authentication. The string
 * reply and any error go straight to the listeners passed in.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the api_auth key. loadBusinessCategories uses it for the category list.
 */
public final class AuthRequest extends StringRequest {
    public AuthRequest(String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> getParams() {

        // The key is read from ApiClient.apiAuthKey each time Volley builds the body, not at
        // construction, so a key changed in between is still the one sent.
        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);

        return params;
    }
}

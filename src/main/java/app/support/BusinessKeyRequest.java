/*
 * Builds a form-encoded POST carrying the auth key, the current user key and a business key fixed
 * when the request is constructed.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

public final class BusinessKeyRequest extends StringRequest {
    public final String businessKey;

    public BusinessKeyRequest(String key, String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
        this.businessKey = key;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        // Volley calls getParams when it builds the body, so the user key is read from BAAD at
        // send time, not at construction.
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("business_key", businessKey);

        return params;
    }
}

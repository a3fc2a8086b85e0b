/*
 * POST request for story themes that sends the auth key, the current business key and the fixed
 * status publish. The reply and errors go to the given listeners.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class StoryThemeRequest extends StringRequest {
    public StoryThemeRequest(String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(Method.POST, url, stringListener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // The business key is read from BAAD's business config when Volley builds the body, so the
        // business selected at send time is used.
        String businessKey = BAAD.businessConfig.getBusinessKey();
        hashMap.put("business_key", businessKey);
        hashMap.put("theme_status", "publish");
        return hashMap;
    }
}

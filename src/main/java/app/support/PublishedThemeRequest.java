/*
 * POST request for the theme list. It sends the auth key and the fixed theme_status value publish,
 * with no user or business key, unlike StoryThemeRequest.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PublishedThemeRequest extends StringRequest {
    public PublishedThemeRequest(String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(Method.POST, url, stringListener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // The status is a constant, so only published themes are requested.
        hashMap.put("theme_status", "publish");
        return hashMap;
    }
}

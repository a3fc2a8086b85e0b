/*
 * POST search request that sends the auth key, the current user's key and the query text. The
 * query is fixed at construction, while the user key is looked up when the body is built.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class SearchRequest extends StringRequest {
    public final String searchQuery;

    public SearchRequest(String searchQuery, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(Method.POST, url, stringListener, errorListener);
        this.searchQuery = searchQuery;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // The key is read from BAAD's user config each time params are built, so it is the key
        // held at send time.
        String userKey = BAAD.userConfig.getUserKey();
        hashMap.put("user_key", userKey);
        hashMap.put("search_query", this.searchQuery);
        return hashMap;
    }
}

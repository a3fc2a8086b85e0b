package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class SearchRequest extends u2.i_2 {
    public final String searchQuery;

    public SearchRequest(String str, String str2, t2.q_2.b_2<String> stringListener, t2.q_2.a_2 errorListener) {
        super(str2, stringListener, errorListener);
        this.searchQuery = str;
    }

    @Override
    public final Map<String, String> k() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuth);
        String userKey = BAAD.userConfig.getUserKey();
        hashMap.put("user_key", userKey);
        hashMap.put("search_query", this.searchQuery);
        return hashMap;
    }
}

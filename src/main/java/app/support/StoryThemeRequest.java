package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class StoryThemeRequest extends u2.i_2 {
    public StoryThemeRequest(String str, t2.q_2.b_2<String> stringListener, t2.q_2.a_2 errorListener) {
        super(str, stringListener, errorListener);
    }

    @Override
    public final Map<String, String> k() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuth);
        String businessKey = BAAD.businessConfig.getBusinessKey();
        hashMap.put("business_key", businessKey);
        hashMap.put("theme_status", "publish");
        return hashMap;
    }
}

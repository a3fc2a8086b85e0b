package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class ThemeDetailRequest extends u2.i_2 {
    public final String themeId;
    public final String themeType;

    public ThemeDetailRequest(String str, String str2, String str3, t2.q_2.b_2<String> listener, t2.q_2.a_2 errorListener) {
        super(str3, listener, errorListener);
        this.themeId = str;
        this.themeType = str2;
    }

    @Override
    public final Map<String, String> k() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuth);
        String userKey = BAAD.userConfig.getUserKey();
        hashMap.put("user_key", userKey);
        String businessKey = BAAD.businessConfig.getBusinessKey();
        hashMap.put("business_key", businessKey);
        hashMap.put("theme_id", themeId);
        hashMap.put("theme_type", themeType);
        return hashMap;
    }
}

package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class LanguageRequest extends FormRequest {
    public final StringBuilder language;

    public LanguageRequest(StringBuilder sb, String str, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str, listener, responseCallback);
        this.language = sb;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String obj = language.toString();
        ActivityUtils.checkNotNullExpressionValue(obj, "userLanguage.toString()");
        hashMap.put("user_language", obj);
        return hashMap;
    }
}

package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class LanguageRequest extends StringRequest {
    public final StringBuilder language;

    public LanguageRequest(StringBuilder sb, String str, Response.Listener<String> listener, Response.ErrorListener responseCallback) {
        super(Method.POST, str, listener, responseCallback);
        this.language = sb;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String obj = language.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "userLanguage.toString()");
        hashMap.put("user_language", obj);
        return hashMap;
    }
}

package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class SuggestionRequest extends StringRequest {
    public final String suggestionImage;
    public final String suggestionKeyword;

    public SuggestionRequest(String str, String str2, String str3, Response.Listener<String> listener, Response.ErrorListener responseCallback) {
        super(Method.POST, str3, listener, responseCallback);
        this.suggestionKeyword = str;
        this.suggestionImage = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("suggestion_keyword", suggestionKeyword);
        hashMap.put("suggestion_image", suggestionImage);
        return hashMap;
    }
}

package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class SuggestionRequest extends FormRequest {
    public final String suggestionImage;
    public final String suggestionKeyword;

    public SuggestionRequest(String str, String str2, String str3, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str3, listener, responseCallback);
        this.suggestionKeyword = str;
        this.suggestionImage = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("suggestion_keyword", suggestionKeyword);
        hashMap.put("suggestion_image", suggestionImage);
        return hashMap;
    }
}

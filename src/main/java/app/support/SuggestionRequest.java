/*
 * Builds a Volley POST carrying a suggestion. The constructor stores the keyword and image string,
 * and getParams joins them with the API key and the current user key as form fields.
 */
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

    public SuggestionRequest(String suggestionKeyword, String suggestionImage, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.suggestionKeyword = suggestionKeyword;
        this.suggestionImage = suggestionImage;
    }

    /**
     * The user key is read each time the body is built. A null key throws from the Kotlin check,
     * while a null keyword or image is put into the map as given.
     */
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

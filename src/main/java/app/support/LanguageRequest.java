/*
 * Builds a Volley POST that reports the user's language. getParams puts the API key and the
 * current user key alongside the language text.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class LanguageRequest extends StringRequest {
    /**
     * Kept as a StringBuilder and turned into text only in getParams. Edits made after
     * construction but before Volley builds the body are therefore sent.
     */
    public final StringBuilder language;

    public LanguageRequest(StringBuilder language, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.language = language;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String userLanguage = language.toString();
        Intrinsics.checkNotNullExpressionValue(userLanguage, "userLanguage.toString()");
        hashMap.put("user_language", userLanguage);
        return hashMap;
    }
}

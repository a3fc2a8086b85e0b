/*
 * POST request for the details of one theme. It sends the auth key, the user key, the business
 * key, the theme id and the theme type. The id and type are fixed at construction, and both keys
 * are read from BAAD's config when Volley builds the body.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

public final class ThemeDetailRequest extends StringRequest {
    public final String themeId;
    public final String themeType;

    /**
     * The arguments come in the order theme id, theme type, then url, so swapping them sends wrong
     * parameters without any error.
     */
    public ThemeDetailRequest(String str, String str2, String str3, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, str3, listener, errorListener);
        this.themeId = str;
        this.themeType = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // A user key and a business key are both required here, and both are taken at send time.
        String userKey = BAAD.userConfig.getUserKey();
        hashMap.put("user_key", userKey);
        String businessKey = BAAD.businessConfig.getBusinessKey();
        hashMap.put("business_key", businessKey);
        hashMap.put("theme_id", themeId);
        hashMap.put("theme_type", themeType);
        return hashMap;
    }
}

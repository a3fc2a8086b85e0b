/*
 * Builds a Volley POST for a quotation. The constructor keeps six form values and passes the URL
 * to StringRequest. getParams then adds the API key and current user key, returning eight fields
 * for Volley to encode as the form body.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class QuotationRequest extends StringRequest {
    public final String quotationBudget;
    public final String quotationCity;
    public final String quotationEmail;
    public final String quotationMobile;
    public final String quotationName;
    public final String quotationType;

    /**
     * The six quotation values come first and the URL seventh. Since all are strings, swapping two
     * arguments compiles but sends the values under the wrong field names.
     */
    public QuotationRequest(String quotationType, String quotationName, String quotationMobile, String quotationEmail, String quotationBudget, String quotationCity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.quotationType = quotationType;
        this.quotationName = quotationName;
        this.quotationMobile = quotationMobile;
        this.quotationEmail = quotationEmail;
        this.quotationBudget = quotationBudget;
        this.quotationCity = quotationCity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // Only the user key is null-checked here; the six quotation values are put into the map as
        // given.
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("quotation_type", quotationType);
        hashMap.put("quotation_name", quotationName);
        hashMap.put("quotation_mobile", quotationMobile);
        hashMap.put("quotation_email", quotationEmail);
        hashMap.put("quotation_budget", quotationBudget);
        hashMap.put("quotation_city", quotationCity);
        return hashMap;
    }
}

/*
 * Creates a new business as a form-encoded POST, built the same way as the edit request. Volley
 * calls getParams when it builds the body, and that method pulls the auth key, the user key and
 * every draft field from shared static config. The draft, including its category ID, must be
 * complete before the request is queued, because the request object holds none of these values
 * itself.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class NewBusinessRequest extends StringRequest {
    /**
     * The method is fixed to POST; success and failure go to the listeners passed in here.
     */
    public NewBusinessRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call, so the body always uses the current draft values.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        // If any getter returns null, the check throws NullPointerException naming that field, and
        // the body is never built.
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        // The draft's category ID is sent as business_category; unlike the edit request, this
        // request sends no business key.
        String businessCategoryID = BAAD.tempBusinessConfig.getTempBusinessCategoryID();
        Intrinsics.checkNotNullExpressionValue(businessCategoryID, "tempBusinessConfig.businessCategoryID");
        hashMap.put("business_category", businessCategoryID);
        String businessName = BAAD.tempBusinessConfig.getTempBusinessName();
        Intrinsics.checkNotNullExpressionValue(businessName, "tempBusinessConfig.businessName");
        hashMap.put("business_name", businessName);
        String businessMobile = BAAD.tempBusinessConfig.getTempBusinessMobile();
        Intrinsics.checkNotNullExpressionValue(businessMobile, "tempBusinessConfig.businessMobile");
        hashMap.put("business_mobile", businessMobile);
        String businessMobileTwo = BAAD.tempBusinessConfig.getTempBusinessMobileTwo();
        Intrinsics.checkNotNullExpressionValue(businessMobileTwo, "tempBusinessConfig.businessMobileTwo");
        hashMap.put("business_mobile_two", businessMobileTwo);
        String businessEmail = BAAD.tempBusinessConfig.getTempBusinessEmail();
        Intrinsics.checkNotNullExpressionValue(businessEmail, "tempBusinessConfig.businessEmail");
        hashMap.put("business_email", businessEmail);
        String businessWebsite = BAAD.tempBusinessConfig.getTempBusinessWebsite();
        Intrinsics.checkNotNullExpressionValue(businessWebsite, "tempBusinessConfig.businessWebsite");
        hashMap.put("business_website", businessWebsite);
        String businessAddress = BAAD.tempBusinessConfig.getTempBusinessAddress();
        Intrinsics.checkNotNullExpressionValue(businessAddress, "tempBusinessConfig.businessAddress");
        hashMap.put("business_address", businessAddress);
        String businessLogo = BAAD.tempBusinessConfig.getTempBusinessLogo();
        Intrinsics.checkNotNullExpressionValue(businessLogo, "tempBusinessConfig.businessLogo");
        hashMap.put("business_logo", businessLogo);
        String businessContent = BAAD.tempBusinessConfig.getTempBusinessContent();
        Intrinsics.checkNotNullExpressionValue(businessContent, "tempBusinessConfig.businessContent");
        hashMap.put("business_content", businessContent);
        // Empty strings pass the null checks and go out as empty fields; only a null value aborts
        // the request.
        return hashMap;
    }
}

package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class BusinessCategoryRequest extends FormRequest {
    public BusinessCategoryRequest(String str, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str, listener, responseCallback);
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String businessCategoryID = BAAD.f.c();
        ActivityUtils.checkNotNullExpressionValue(businessCategoryID, "tempBusinessConfig.businessCategoryID");
        hashMap.put("business_category", businessCategoryID);
        String businessName = BAAD.f.i();
        ActivityUtils.checkNotNullExpressionValue(businessName, "tempBusinessConfig.businessName");
        hashMap.put("business_name", businessName);
        String businessMobile = BAAD.f.g();
        ActivityUtils.checkNotNullExpressionValue(businessMobile, "tempBusinessConfig.businessMobile");
        hashMap.put("business_mobile", businessMobile);
        String businessMobileTwo = BAAD.f.h();
        ActivityUtils.checkNotNullExpressionValue(businessMobileTwo, "tempBusinessConfig.businessMobileTwo");
        hashMap.put("business_mobile_two", businessMobileTwo);
        String businessEmail = BAAD.f.e();
        ActivityUtils.checkNotNullExpressionValue(businessEmail, "tempBusinessConfig.businessEmail");
        hashMap.put("business_email", businessEmail);
        String businessWebsite = BAAD.f.j();
        ActivityUtils.checkNotNullExpressionValue(businessWebsite, "tempBusinessConfig.businessWebsite");
        hashMap.put("business_website", businessWebsite);
        String businessAddress = BAAD.f.b();
        ActivityUtils.checkNotNullExpressionValue(businessAddress, "tempBusinessConfig.businessAddress");
        hashMap.put("business_address", businessAddress);
        String businessLogo = BAAD.f.f();
        ActivityUtils.checkNotNullExpressionValue(businessLogo, "tempBusinessConfig.businessLogo");
        hashMap.put("business_logo", businessLogo);
        String businessContent = BAAD.f.d();
        ActivityUtils.checkNotNullExpressionValue(businessContent, "tempBusinessConfig.businessContent");
        hashMap.put("business_content", businessContent);
        return hashMap;
    }
}

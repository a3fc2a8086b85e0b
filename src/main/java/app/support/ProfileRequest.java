package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class ProfileRequest extends FormRequest {
    public ProfileRequest(String str, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str, listener, responseCallback);
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String userName = BAAD.B.d();
        ActivityUtils.checkNotNullExpressionValue(userName, "profileConfig.userName");
        hashMap.put("user_name", userName);
        String userEmail = BAAD.B.b();
        ActivityUtils.checkNotNullExpressionValue(userEmail, "profileConfig.userEmail");
        hashMap.put("user_email", userEmail);
        String userBirthdate = BAAD.B.a();
        ActivityUtils.checkNotNullExpressionValue(userBirthdate, "profileConfig.userBirthdate");
        hashMap.put("user_birthdate", userBirthdate);
        String userGender = BAAD.B.c();
        ActivityUtils.checkNotNullExpressionValue(userGender, "profileConfig.userGender");
        hashMap.put("user_gender", userGender);
        return hashMap;
    }
}

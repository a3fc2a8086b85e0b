package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class ContactRequest extends FormRequest {
    public final String contactEmail;
    public final String contactMessage;
    public final String contactName;

    public ContactRequest(String str, String str2, String str3, String str4, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str4, listener, responseCallback);
        this.contactName = str;
        this.contactEmail = str2;
        this.contactMessage = str3;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        hashMap.put("contact_name", contactName);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("contact_email", contactEmail);
        hashMap.put("contact_message", contactMessage);
        return hashMap;
    }
}

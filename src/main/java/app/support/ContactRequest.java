package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class ContactRequest extends StringRequest {
    public final String contactEmail;
    public final String contactMessage;
    public final String contactName;

    public ContactRequest(String str, String str2, String str3, String str4, Response.Listener<String> listener, Response.ErrorListener responseCallback) {
        super(Method.POST, str4, listener, responseCallback);
        this.contactName = str;
        this.contactEmail = str2;
        this.contactMessage = str3;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        hashMap.put("contact_name", contactName);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("contact_email", contactEmail);
        hashMap.put("contact_message", contactMessage);
        return hashMap;
    }
}

/*
 * Builds a Volley POST that uploads the stored profile. It holds no fields of its own. Instead,
 * getParams reads the user key, name, email, birthdate and gender from the shared BAAD
 * configuration each time the body is built.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class ProfileRequest extends StringRequest {
    public ProfileRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    /**
     * Each value passes a Kotlin not-null check, so any one missing profile value throws
     * NullPointerException and no body is produced. The five values are sent as strings next to
     * the API key.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String userName = BAAD.profileConfig.getUserName();
        Intrinsics.checkNotNullExpressionValue(userName, "profileConfig.userName");
        hashMap.put("user_name", userName);
        String userEmail = BAAD.profileConfig.getUserEmail();
        Intrinsics.checkNotNullExpressionValue(userEmail, "profileConfig.userEmail");
        hashMap.put("user_email", userEmail);
        String userBirthdate = BAAD.profileConfig.getUserBirthdate();
        Intrinsics.checkNotNullExpressionValue(userBirthdate, "profileConfig.userBirthdate");
        hashMap.put("user_birthdate", userBirthdate);
        String userGender = BAAD.profileConfig.getUserGender();
        Intrinsics.checkNotNullExpressionValue(userGender, "profileConfig.userGender");
        hashMap.put("user_gender", userGender);
        return hashMap;
    }
}

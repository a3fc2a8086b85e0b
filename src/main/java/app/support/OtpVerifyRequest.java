package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OtpVerifyRequest extends StringRequest {
    public final String userMobile;
    public final String userOtp;

    public OtpVerifyRequest(String str, String str2, String str3, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, str3, listener, errorListener);
        this.userMobile = str;
        this.userOtp = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        hashMap.put("user_mobile", this.userMobile);
        hashMap.put("user_otp", this.userOtp);
        return hashMap;
    }
}

/*
 * POST request that submits a mobile number and a one-time code, together with the auth key, for
 * verification. Both values are fixed at construction and read back each time Volley builds the
 * form body.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OtpVerifyRequest extends StringRequest {
    /**
     * The fields are final, so every send of this request carries the same number and code.
     */
    public final String userMobile;
    public final String userOtp;

    public OtpVerifyRequest(String userMobile, String userOtp, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.userMobile = userMobile;
        this.userOtp = userOtp;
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

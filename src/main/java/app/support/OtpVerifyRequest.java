package app.support;

import java.util.HashMap;
import java.util.Map;

public final class OtpVerifyRequest extends u2.i_2 {
    public final String userMobile;
    public final String userOtp;

    public OtpVerifyRequest(String str, String str2, String str3, t2.q_2.b_2<String> listener, t2.q_2.a_2 errorListener) {
        super(str3, listener, errorListener);
        this.userMobile = str;
        this.userOtp = str2;
    }

    @Override
    public final Map<String, String> k() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuth);
        hashMap.put("user_mobile", this.userMobile);
        hashMap.put("user_otp", this.userOtp);
        return hashMap;
    }
}

package app.support;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the current user key with the coupon code exactly as the caller passed it. HashMap accepts
 * a null code.
 */
public final class CouponRequest extends u2.i_2 {
    public final String couponCode;

    public CouponRequest(String code, String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
        this.couponCode = code;
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("coupon_code", couponCode);

        return params;
    }
}

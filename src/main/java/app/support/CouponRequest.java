/*
 * Builds a form-encoded POST with the auth key, the current user key and the coupon code given to
 * the constructor.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

public final class CouponRequest extends StringRequest {
    public final String couponCode;

    public CouponRequest(String code, String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
        this.couponCode = code;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        // The user key comes from BAAD each time Volley asks for the body. The coupon code stays
        // fixed for the life of the request.
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("coupon_code", couponCode);

        return params;
    }
}

/*
 * Builds a Volley POST that records a purchase. The plan, SKU and status come from the
 * constructor. The user key and business key are read from shared configuration when Volley asks
 * for the body.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class PurchaseRequest extends StringRequest {
    public final String purchasePlan;
    public final String purchaseSku;
    public final String purchaseStatus;

    /**
     * The arguments are plan, SKU, status, then URL, in that order.
     */
    public PurchaseRequest(String str, String str2, String str3, String str4, Response.Listener<String> listener, Response.ErrorListener responseCallback) {
        super(Method.POST, str4, listener, responseCallback);
        this.purchasePlan = str;
        this.purchaseSku = str2;
        this.purchaseStatus = str3;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        // Calling toString() on a null key throws NullPointerException, so both the user key and
        // the business key must be set before the request is sent.
        hashMap.put("user_key", BAAD.userConfig.getUserKey().toString());
        hashMap.put("business_key", BAAD.businessConfig.getBusinessKey().toString());
        hashMap.put("purchase_plan", purchasePlan);
        hashMap.put("purchase_sku", purchaseSku);
        hashMap.put("purchase_status", purchaseStatus);
        return hashMap;
    }
}

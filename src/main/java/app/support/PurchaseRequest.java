package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;

public final class PurchaseRequest extends FormRequest {
    public final String purchasePlan;
    public final String purchaseSku;
    public final String purchaseStatus;

    public PurchaseRequest(String str, String str2, String str3, String str4, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str4, listener, responseCallback);
        this.purchasePlan = str;
        this.purchaseSku = str2;
        this.purchaseStatus = str3;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        hashMap.put("user_key", BAAD.A.b().toString());
        hashMap.put("business_key", BAAD.C.f().toString());
        hashMap.put("purchase_plan", purchasePlan);
        hashMap.put("purchase_sku", purchaseSku);
        hashMap.put("purchase_status", purchaseStatus);
        return hashMap;
    }
}

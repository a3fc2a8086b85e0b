package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user key and the business key, read from BAAD each time getParams() runs, with the category
 * the caller passed in.
 */
public final class ChangeCategoryRequest extends StringRequest {
    public final String businessCategory;

    public ChangeCategoryRequest(String category, String urlValue, Response.Listener<String> handler, Response.ErrorListener errorBlock) {
        super(Method.POST, urlValue, handler, errorBlock);
        this.businessCategory = category;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("business_key", BAAD.businessConfig.getBusinessKey());
        params.put("business_category", businessCategory);

        return params;
    }
}

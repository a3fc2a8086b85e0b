package app.support;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user key and the business key, read from BAAD each time k() runs, with the category
 * the caller passed in.
 */
public final class BusinessCategoryRequest2 extends u2.i_2 {
    public final String businessCategory;

    public BusinessCategoryRequest2(String category, String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
        this.businessCategory = category;
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("business_key", BAAD.businessConfig.getBusinessKey());
        params.put("business_category", businessCategory);

        return params;
    }
}

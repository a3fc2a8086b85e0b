package app.support;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks only for published themes. The business key is read from BAAD.businessConfig each time k()
 * runs.
 */
public final class ThemeJsonRequest extends u2.i_2 {
    public ThemeJsonRequest(String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("business_key", BAAD.businessConfig.getBusinessKey());
        params.put("theme_status", "publish");

        return params;
    }
}

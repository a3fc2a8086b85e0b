package app.support;

import com.apps.brandad365.admanager.BAAD;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the current user key and the business key passed in. The business key comes from the
 * caller, not from BAAD.businessConfig.
 */
public final class BusinessKeyRequest extends u2.i_2 {
    public final String businessKey;

    public BusinessKeyRequest(String key, String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
        this.businessKey = key;
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("user_key", BAAD.userConfig.getUserKey());
        params.put("business_key", businessKey);

        return params;
    }
}

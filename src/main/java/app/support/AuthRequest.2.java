package app.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the api_auth key. loadBusinessCategories uses it for the category list.
 */
public final class AuthRequest extends u2.i_2 {
    public AuthRequest(String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);

        return params;
    }
}

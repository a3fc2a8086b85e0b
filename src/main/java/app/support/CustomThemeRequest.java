package app.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the auth key and the publish status. No user or business key is included.
 */
public final class CustomThemeRequest extends u2.i_2 {
    public CustomThemeRequest(String urlValue, t2.q_2.b_2<String> handler, t2.q_2.a_2 errorBlock) {
        super(urlValue, handler, errorBlock);
    }

    @Override
    public final Map<String, String> k() {

        Map<String, String> params = new HashMap<>();

        params.put("api_auth", ApiClient.apiAuthKey);
        params.put("theme_status", "publish");

        return params;
    }
}

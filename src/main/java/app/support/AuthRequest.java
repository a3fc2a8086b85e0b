package app.support;

import java.util.HashMap;
import java.util.Map;

public final class AuthRequest extends u2.i_2 {

    public AuthRequest(String str, t2.q_2.b_2<String> stringListener, t2.q_2.a_2 errorListener) {
        super(str, stringListener, errorListener);
    }

    @Override
    public final Map<String, String> k() {
        HashMap hashMap = new HashMap();
        hashMap.put("api_auth", ApiClient.apiAuth);
        return hashMap;
    }
}

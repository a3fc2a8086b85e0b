package app.support;

import org.json.JSONException;

public final class StringResponseAdapter implements t2.q_2.b_2, r0.d_2 {
    public final Object target;

    public StringResponseAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void d(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String str = (String) obj;
            try {
                callback.onResponse(str);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
}

package app.support;

import org.json.JSONException;

public final class StringSuccessAdapter implements t2.q_2.b_2, n3.a_2.a_3, com.facebook.login.t_2.c_2 {
    public final Object target;

    public StringSuccessAdapter(Object target) {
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

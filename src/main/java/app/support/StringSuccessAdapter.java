/*
 * Forwards each Volley reply string to the ApiCallback held as its target. Parsing failures that
 * the callback raises as JSONException are only printed, so the request still counts as delivered.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class StringSuccessAdapter implements Response.Listener, n3.a_2.a_3, com.facebook.login.t_2.c_2 {
    public final Object target;

    public StringSuccessAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onResponse(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String str = (String) obj;
            try {
                callback.onSuccess(str);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
}

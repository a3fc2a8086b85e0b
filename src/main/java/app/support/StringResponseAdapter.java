/*
 * Volley success listener that passes the raw reply string to an ApiCallback. A JSONException
 * thrown while the callback parses is printed and dropped, and onError is not called for it.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class StringResponseAdapter implements Response.Listener, r0.d_2 {
    public final Object target;

    public StringResponseAdapter(Object target) {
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

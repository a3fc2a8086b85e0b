/*
 * Volley error listener that casts its stored target to an ApiCallback and hands it the
 * VolleyError. A target of any other type fails with ClassCastException when an error arrives.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorAdapter implements Response.ErrorListener, f3.b_2.a_2 {
    public final Object target;

    public ErrorAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}

/*
 * Volley error relay that casts the stored target to ApiCallback on each failure and calls its
 * onError. The target must be an ApiCallback or the cast fails.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorRelay implements Response.ErrorListener, g3.d_2.a_2 {
    public final Object target;

    public ErrorRelay(Object target) {
        this.target = target;
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}

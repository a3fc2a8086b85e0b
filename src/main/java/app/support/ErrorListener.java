/*
 * Typed Volley error listener that holds the ApiCallback directly, so no cast is needed and each
 * failure is passed on unchanged.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListener implements Response.ErrorListener {
    public final ApiClient.ApiCallback callback;

    public ErrorListener(ApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        callback.onError(requestError);
    }
}

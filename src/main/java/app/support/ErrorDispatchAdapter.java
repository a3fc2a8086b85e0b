/*
 * Forwards a Volley failure unchanged to the ApiCallback held as an untyped target. The target is
 * cast only when an error arrives, so a target of the wrong type fails at that moment.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorDispatchAdapter implements Response.ErrorListener, g3.m_2.a_2 {
    public final Object target;

    public ErrorDispatchAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}

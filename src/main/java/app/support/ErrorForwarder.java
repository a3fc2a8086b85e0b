/*
 * Passes a Volley request error unchanged to the ApiCallback given at construction.
 */
package app.support;

import com.android.volley.VolleyError;

import com.android.volley.Response;


public final class ErrorForwarder implements Response.ErrorListener {
    public final ApiClient.ApiCallback handler;

    public ErrorForwarder(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        handler.onError(requestError);
    }
}

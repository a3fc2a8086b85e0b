package app.support;

import com.android.volley.VolleyError;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;


public final class ErrorForwarder implements Response.ErrorListener {
    public final ApiClient.ApiCallback handler;

    public ErrorForwarder(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        ApiClient.ApiCallback apiCallback = this.handler;
        Intrinsics.checkNotNullParameter(apiCallback, "$responseHandler");
        apiCallback.onError(requestError);
    }
}

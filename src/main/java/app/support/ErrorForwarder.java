package app.support;

import network.NetResponse;
import network.RequestError;
import util.ActivityUtils;

public final class ErrorForwarder implements NetResponse.ResponseCallback {
    public final ApiClient.ApiCallback handler;

    public ErrorForwarder(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override // network.NetResponse.ResponseCallback
    public final void onError(RequestError requestError) {
        ApiClient.ApiCallback apiCallback = this.handler;
        ActivityUtils.checkNotNullParameter(apiCallback, "$responseHandler");
        apiCallback.handleError(requestError);
    }
}

package app.support;

import org.json.JSONException;

import callback.ResultChannel;
import callback.ResultDispatcher;
import core.CallbackRegistry;
import model.StringResult;
import network.NetResponse;
import tasks.SuccessHandler;
import util.ActivityUtils;

public final class StorySuccessAdapter implements NetResponse.SuccessListener, SuccessHandler, CallbackRegistry.Callback {
    public final Object handler;

    public StorySuccessAdapter(Object obj) {
        this.handler = obj;
    }

    @Override // tasks.SuccessHandler
    public final void onSuccess(Object obj) {
        ResultChannel.ResultCallbackHolder resultCallbackHolder = (ResultChannel.ResultCallbackHolder) this.handler;
        String str = ((StringResult) obj).value;
        ((ResultDispatcher) resultCallbackHolder).dispatch(str);
    }

    @Override // network.NetResponse.SuccessListener
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.handler;
        String str = (String) obj;
        ActivityUtils.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.handleResponse(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

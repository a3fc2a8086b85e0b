package app.support;

import com.android.volley.Response;

import org.json.JSONException;


public final class StorySuccessAdapter implements Response.Listener {
    public final Object handler;

    public StorySuccessAdapter(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.handler;
        String response = (String) obj;
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    @Override // tasks.SuccessHandler
    public final void onSuccess(Object obj) {
        ResultChannel.ResultCallbackHolder resultCallbackHolder = (ResultChannel.ResultCallbackHolder) this.handler;
        String str = ((StringResult) obj).value;
        ((ResultDispatcher) resultCallbackHolder).dispatch(str);
    }
    @Override // network.NetResponse.SuccessListener
 */

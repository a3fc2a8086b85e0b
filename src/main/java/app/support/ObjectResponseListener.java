/*
 * Forwards a Volley string response to a handler stored as a plain Object, which is cast to
 * ApiCallback when the response arrives.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class ObjectResponseListener implements Response.Listener {
    public final Object handler;

    public ObjectResponseListener(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(Object obj) {
        // A handler that is not an ApiCallback is not caught at construction; it fails here with
        // ClassCastException when the first response is delivered.
        ApiClient.ApiCallback responseHandler = (ApiClient.ApiCallback) this.handler;
        String response = (String) obj;

        try {
            responseHandler.onSuccess(response);
        } catch (Exception e) {
            // only JSON errors are swallowed, anything else propagates
            if (!(e instanceof JSONException)) {
                throw e;
            }
            e.printStackTrace();
        }
    }
}

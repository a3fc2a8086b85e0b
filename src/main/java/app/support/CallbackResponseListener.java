/*
 * Forwards a Volley string response to an ApiCallback. It only prints a JSONException from
 * onSuccess and rethrows any other exception.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class CallbackResponseListener implements Response.Listener {
    public final ApiClient.ApiCallback handler;

    public CallbackResponseListener(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the StringRequest body type; any other object throws ClassCastException
        // before the callback runs.
        String response = (String) obj;

        try {
            handler.onSuccess(response);
        } catch (Exception e) {
            // only JSON errors are swallowed, anything else propagates
            if (!(e instanceof JSONException)) {
                throw e;
            }
            e.printStackTrace();
        }
    }
}

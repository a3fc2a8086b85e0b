/*
 * Passes a Volley response body to an ApiCallback, printing JSONException instead of letting it
 * escape.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class ApiResponseListener implements Response.Listener {
    public final ApiClient.ApiCallback handler;

    public ApiResponseListener(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes a String body, which is what StringRequest delivers; any other type
        // throws ClassCastException here.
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

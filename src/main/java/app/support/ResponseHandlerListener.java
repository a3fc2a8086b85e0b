/*
 * Forwards a string result, received through method d of the implemented interface, to an
 * ApiCallback, printing a JSONException instead of rethrowing it.
 */
package app.support;

import org.json.JSONException;

public final class ResponseHandlerListener implements t2.q_2.b_2 {
    public final ApiClient.ApiCallback handler;

    public ResponseHandlerListener(ApiClient.ApiCallback apiCallback) {
        this.handler = apiCallback;
    }

    @Override
    public final void d(Object obj) {
        ApiClient.ApiCallback responseHandler = this.handler;
        // The cast assumes the incoming object is a String; anything else throws
        // ClassCastException before onSuccess is called.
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

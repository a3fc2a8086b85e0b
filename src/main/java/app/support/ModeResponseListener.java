/*
 * Forwards a Volley string response to an ApiCallback in one of two ways, chosen by an integer
 * given at construction.
 */
package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class ModeResponseListener implements Response.Listener {
    public final ApiClient.ApiCallback handler;
    public final int mode;

    public ModeResponseListener(ApiClient.ApiCallback apiCallback, int mode) {
        this.mode = mode;
        this.handler = apiCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            // Mode 0 calls onSuccess with no try block, so any exception from the callback
            // propagates.
            case 0:
                String response = (String) obj;

                handler.onSuccess(response);
                break;
            // Any mode other than 0 takes this guarded path, including the mode 1 passed by
            // selectPrimaryBusiness.
            default:
                String response2 = (String) obj;

                try {
                    handler.onSuccess(response2);
                } catch (Exception e) {
                    // only JSON errors are swallowed, anything else propagates
                    if (!(e instanceof JSONException)) {
                        throw e;
                    }
                    e.printStackTrace();
                }
                break;
        }
    }
}

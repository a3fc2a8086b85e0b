/*
 * Volley error listener that forwards each failure to an ApiCallback. The kind value selects a
 * switch branch, but both branches make the same onError call, so any kind gives the same result.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CustomErrorAdapter implements Response.ErrorListener {
    public final int kind;
    public final ApiClient.ApiCallback callback;

    /**
     * The kind is kept only for the switch in onErrorResponse.
     */
    public CustomErrorAdapter(ApiClient.ApiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            switch (kind) {
                case 0:
                    callback.onError(requestError);
                    return;
                default:
                    callback.onError(requestError);
                    return;
            }
        }
}

package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CustomErrorAdapter implements Response.ErrorListener {
    public final int kind;
    public final ApiClient.ApiCallback callback;

    public CustomErrorAdapter(ApiClient.ApiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            switch (kind) {
                case 0:
                    ApiClient.ApiCallback callback1 = callback;
                    callback1.onError(requestError);
                    return;
                default:
                    ApiClient.ApiCallback callback2 = callback;
                    callback2.onError(requestError);
                    return;
            }
        }
}

package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class CustomSuccessAdapter implements Response.Listener {
    public final int kind;
    public final Object target;

    public CustomSuccessAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
        public final void onResponse(Object obj) {
            switch (kind) {
                case 0:
                    ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
                    String str = (String) obj;
                    try {
                        // the callback can throw JSONException without declaring it
                        if (false) {
                            throw (JSONException) null;
                        }
                        callback.onSuccess(str);
                        return;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    ApiClient.ApiCallback callback2 = (ApiClient.ApiCallback) target;
                    String str2 = (String) obj;
                    try {
                        // the callback can throw JSONException without declaring it
                        if (false) {
                            throw (JSONException) null;
                        }
                        callback2.onSuccess(str2);
                        return;
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        return;
                    }
            }
        }
}

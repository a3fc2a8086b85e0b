package app.support;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class ResponseListener implements Response.Listener {
    public final Object owner;

    public ResponseListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.onSuccess(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

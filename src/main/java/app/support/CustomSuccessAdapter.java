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

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    @Override
    public final void a(kb.a_2 handler) {
        hb.a_2 holder = (hb.a_2) target;
        synchronized (holder) {
            if (holder.b instanceof kb.c_2) {
                holder.c.add(handler);

            holder.b.a(handler);
        }
    }
}
 */

package app.support;

import org.json.JSONException;

public final class CustomSuccessAdapter implements t2.q_2.b_2, kb.b_2 {
    public final int kind;
    public final Object target;

    public CustomSuccessAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
        public final void d(Object obj) {
            switch (kind) {
                case 0:
                    ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
                    String str = (String) obj;
                    try {
                        callback.onResponse(str);
                        return;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    ApiClient.ApiCallback callback2 = (ApiClient.ApiCallback) target;
                    String str2 = (String) obj;
                    try {
                        callback2.onResponse(str2);
                        return;
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        return;
                    }
            }
        }

    @Override
    public final void a(kb.a_2 handler) {
        hb.a_2 holder = (hb.a_2) target;
        synchronized (holder) {
            if (holder.b instanceof kb.c_2) {
                holder.c.add(handler);
            }
            holder.b.a(handler);
        }
    }
}

/*
 * One holder object answers three unrelated callback interfaces. Each method casts the shared
 * target to the type it expects, so an instance only works for the method whose type matches the
 * target it was built with; any other call fails with ClassCastException.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.Executor;

public final class CrashReportAdapter implements Response.ErrorListener, h7.b_2.a_2, m9.e_2 {
    public final Object target;

    public CrashReportAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void g(Exception exc) {
        cc.l0_2.a_2 listener = (cc.l0_2.a_2) target;
        String message = exc.getMessage();
        cc.f_2 dispatcher = (cc.f_2) listener;
        Executor executor = dispatcher.a;
        ac.d_2.a_2 result = dispatcher.b;
        // The exception's message is handed to the dispatcher's executor instead of being
        // delivered on the calling thread.
        executor.execute(new gb.o_2(result, message, 1));
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }

    @Override
    public final Object e() {
        return ((g7.d_2) target).e();
    }
}

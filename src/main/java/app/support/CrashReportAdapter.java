package app.support;

import java.util.concurrent.Executor;

public final class CrashReportAdapter implements t2.q_2.a_2, h7.b_2.a_2, m9.e_2 {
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
        executor.execute(new gb.o_2(result, message, 1));
    }

    @Override
        public final void b(t2.v_2 requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }

    @Override
    public final Object e() {
        return ((g7.d_2) target).e();
    }
}

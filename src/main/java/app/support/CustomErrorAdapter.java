package app.support;

public final class CustomErrorAdapter implements t2.q_2.a_2 {
    public final int kind;
    public final ApiClient.ApiCallback callback;

    public CustomErrorAdapter(ApiClient.ApiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
        public final void b(t2.v_2 requestError) {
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

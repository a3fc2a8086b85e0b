package app.support;

public final class ErrorRelay implements t2.q_2.a_2, g3.d_2.a_2 {
    public final Object target;

    public ErrorRelay(Object target) {
        this.target = target;
    }

    @Override
        public final void b(t2.v_2 requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}

package app.support;

public final class ErrorListener implements t2.q_2.a_2 {
    public final ApiClient.ApiCallback callback;

    public ErrorListener(ApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void b(t2.v_2 requestError) {
        ApiClient.ApiCallback handler = callback;
        handler.onError(requestError);
    }
}

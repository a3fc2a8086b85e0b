package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.dialogs.ShareSheet;

import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;

/**
 * The posts' share sheet listener (shares the saved post) and an error forwarder to an ApiCallback.
 * The merged class's other role was a library callback that is not part of the app.
 */
public final class ShareMediaAdapter implements Response.ErrorListener, ShareSheet.ShareListener {
    public final Object target;

    public ShareMediaAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onShare() {
        BASharePostsActivity activity = (BASharePostsActivity) target;
        activity.shareMedia();
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}

package app.support;

import com.android.volley.Response;

import android.content.Intent;

import app.dialogs.RatingSheet;
import app.dialogs.ShareSheet;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;

import org.json.JSONException;

/**
 * The stories' share flow: the share sheet's listener (shares the saved story), the rating sheet's
 * listener (back to the story templates) and a reply forwarder to an ApiCallback.
 */
public final class ShareStoryAdapter implements Response.Listener, ShareSheet.ShareListener, RatingSheet.RatingListener {
    public final Object target;

    public ShareStoryAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onResponse(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String response = (String) obj;
            try {
                callback.onSuccess(response);
            } catch (Exception e2) {
                // only JSON errors are swallowed, anything else propagates
                if (!(e2 instanceof JSONException)) {
                    throw e2;
                }
                e2.printStackTrace();
            }
        }

    @Override
    public final void onShare() {
        BAShareStoryActivity activity = (BAShareStoryActivity) target;
        activity.shareStory();
    }

    @Override
    public final void onRated() {
        BAShareStoryActivity activity = (BAShareStoryActivity) target;
        activity.startActivity(new Intent(activity, BAStoryViewActivity.class));
        activity.finish();
    }
}

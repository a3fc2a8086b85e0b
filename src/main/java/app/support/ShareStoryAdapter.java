package app.support;

import com.android.volley.Response;

import android.content.Intent;

import app.dialogs.RatingSheet;
import app.dialogs.StoryShareSheet;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;

import org.json.JSONException;

public final class ShareStoryAdapter implements Response.Listener, StoryShareSheet.StoryShareListener, RatingSheet.RatingListener {
    public final Object target;

    public ShareStoryAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onResponse(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String str = (String) obj;
            try {
                callback.onSuccess(str);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

    @Override
    public final void onRated() {
        BAShareStoryActivity bAShareStoryActivity = (BAShareStoryActivity) target;
        bAShareStoryActivity.startActivity(new Intent(bAShareStoryActivity, BAStoryViewActivity.class));
        bAShareStoryActivity.finish();
    }
}

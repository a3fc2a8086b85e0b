package app.support;

import android.content.Intent;

import app.dialogs.RatingSheet;
import app.dialogs.StoryShareSheet;

import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;

import org.json.JSONException;

public final class ShareStoryAdapter implements t2.q_2.b_2, StoryShareSheet.StoryShareListener, RatingSheet.RatingListener {
    public final Object target;

    public ShareStoryAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void d(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String str = (String) obj;
            try {
                callback.onResponse(str);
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

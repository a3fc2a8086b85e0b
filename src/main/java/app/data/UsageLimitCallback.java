package app.data;

import android.util.Log;

import com.apps.brandad365.admanager.BAAD;

import org.json.JSONObject;

import adapters.IntPreferenceWriter;
import app.support.ApiClient;
import t2.v_2;

public final class UsageLimitCallback implements ApiClient.ApiCallback {
    @Override
    public final void onSuccess(String response) {
        if (response != null) {
            try {
                final JSONObject obj = new JSONObject(response);
                final JSONObject jsonObjectData = obj.getJSONObject("data");

                int usedFestivalImageLimit, usedFestivalVideoLimit, usedRegularImageLimit, usedRegularVideoLimit, usedBusinessImageLimit, usedBusinessVideoLimit, usedStoryImageLimit, usedStoryVideoLimit, businessEditLimit;
                usedFestivalImageLimit = jsonObjectData.getInt("used_festival_image_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedFestivalImageLimit", usedFestivalImageLimit);

                usedFestivalVideoLimit = jsonObjectData.getInt("used_festival_video_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedFestivalVideoLimit", usedFestivalVideoLimit);

                usedRegularImageLimit = jsonObjectData.getInt("used_regular_image_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedRegularImageLimit", usedRegularImageLimit);

                usedRegularVideoLimit = jsonObjectData.getInt("used_regular_video_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedRegularVideoLimit", usedRegularVideoLimit);

                usedBusinessImageLimit = jsonObjectData.getInt("used_business_image_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedBusinessImageLimit", usedBusinessImageLimit);

                usedBusinessVideoLimit = jsonObjectData.getInt("used_business_video_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedBusinessVideoLimit", usedBusinessVideoLimit);

                usedStoryImageLimit = jsonObjectData.getInt("used_story_image_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedStoryImageLimit", usedStoryImageLimit);

                usedStoryVideoLimit = jsonObjectData.getInt("used_story_video_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "UsedStoryVideoLimit", usedStoryVideoLimit);
                businessEditLimit = jsonObjectData.getInt("business_edit_limit");
                IntPreferenceWriter.saveInt(BAAD.C.prefs, "BusinessEditLimit", businessEditLimit);
            } catch (Throwable e) {
                throw rethrowUnchecked(e);
            }
        } else {
            Log.e("TAG", "Error");
        }
    }


    @Override
    public final void onError(v_2 error) {
        Log.e("TAG", "Error" + error);
    }

    // rethrows the original exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

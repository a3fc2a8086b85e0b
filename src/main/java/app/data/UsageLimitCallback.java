/*
 * Handles the theme-download reply by copying usage counters from its JSON "data" object into the
 * business preferences held by BAAD.businessConfig, one int per key. Null responses and network
 * errors are only logged. Parse failures are rethrown unchanged and escape onSuccess instead of
 * being swallowed.
 */
package app.data;

import com.android.volley.VolleyError;
import android.util.Log;

import com.apps.brandad365.admanager.BAAD;

import org.json.JSONObject;

import adapters.IntPreferenceWriter;
import app.support.ApiClient;

public final class UsageLimitCallback implements ApiClient.ApiCallback {
    @Override
    public final void onSuccess(String response) {
        if (response != null) {
            try {
                // JSONObject and getJSONObject throw JSONException for bad JSON or a missing
                // "data" key.
                final JSONObject obj = new JSONObject(response);
                final JSONObject jsonObjectData = obj.getJSONObject("data");

                int usedFestivalImageLimit, usedFestivalVideoLimit, usedRegularImageLimit, usedRegularVideoLimit, usedBusinessImageLimit, usedBusinessVideoLimit, usedStoryImageLimit, usedStoryVideoLimit, businessEditLimit;
                // Each getInt throws when its field is absent or not numeric; counters saved
                // before that point stay saved, e.g. a missing used_story_image_limit leaves the
                // six earlier values updated and the last three unchanged.
                usedFestivalImageLimit = jsonObjectData.getInt("used_festival_image_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedFestivalImageLimit", usedFestivalImageLimit);

                usedFestivalVideoLimit = jsonObjectData.getInt("used_festival_video_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedFestivalVideoLimit", usedFestivalVideoLimit);

                usedRegularImageLimit = jsonObjectData.getInt("used_regular_image_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedRegularImageLimit", usedRegularImageLimit);

                usedRegularVideoLimit = jsonObjectData.getInt("used_regular_video_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedRegularVideoLimit", usedRegularVideoLimit);

                usedBusinessImageLimit = jsonObjectData.getInt("used_business_image_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedBusinessImageLimit", usedBusinessImageLimit);

                usedBusinessVideoLimit = jsonObjectData.getInt("used_business_video_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedBusinessVideoLimit", usedBusinessVideoLimit);

                usedStoryImageLimit = jsonObjectData.getInt("used_story_image_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedStoryImageLimit", usedStoryImageLimit);

                usedStoryVideoLimit = jsonObjectData.getInt("used_story_video_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "UsedStoryVideoLimit", usedStoryVideoLimit);
                // The edit limit is stored next to the used counters under "BusinessEditLimit".
                businessEditLimit = jsonObjectData.getInt("business_edit_limit");
                IntPreferenceWriter.saveInt(BAAD.businessConfig.prefs, "BusinessEditLimit", businessEditLimit);
            } catch (Throwable e) {
                // rethrowUnchecked never returns; the throw keyword only lets this branch end
                // without a value, and the exception that escapes is the original one.
                throw rethrowUnchecked(e);
            }
        } else {
            // A null response only logs an error and changes no stored values.
            Log.e("TAG", "Error");
        }
    }


    @Override
    public final void onError(VolleyError error) {
        Log.e("TAG", "Error" + error);
    }

    // rethrows the original exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception leaves undeclared and
        // unwrapped.
        throw (T) thrown;
    }
}

package app.support;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.apps.brandad365.modules.businessModule.activity.BABusinessSuggestionActivity;

import java.util.Objects;

import org.json.JSONException;

public final class ActivityResultHandler implements ActivityResultCallback, Response.Listener {
    public final Object handler;

    public ActivityResultHandler(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BABusinessSuggestionActivity activity = (BABusinessSuggestionActivity) this.handler;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(activity);
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri uri = intent.getData();
                activity.new ImageLoadTask(activity).execute(uri);
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.handler;
        String response = (String) obj;
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
public final class ActivityResultHandler implements b_2, l_2.a_2, NetResponse.SuccessListener {

    @Override // com.facebook.internal.l_2.a_2
    public final void e(boolean enabled) {
        String str = (String) this.handler;
        int mode = EventSettings.mode;
        if (enabled) {
            try {
                StoredReport storedReport = new StoredReport(str);
                boolean complete = true;
                if (storedReport.data == null || storedReport.details == null) {
                    complete = false;
                }
                if (complete) {
                    w_2.h(storedReport.name, storedReport.toString());
                }
            } catch (Exception unused) {
            }
        }
    }
    @Override // androidx.activity.result.b_2
    public final void c(Object obj) {
 */

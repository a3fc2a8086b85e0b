/*
 * Sends a Volley request for one theme's details and routes the reply to UsageLimitCallback, which
 * stores the returned usage counters. The queue and the request are kept in static ApiClient
 * fields.
 */
package app.data;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.support.ApiClient;
import app.support.CustomErrorAdapter;
import app.support.CustomSuccessAdapter;
import app.support.ThemeDetailRequest;

public final class ThemeRequester extends AppCompatActivity {

    public final void startThemeDownload(final Context context, final int templateId, String templateType) {
        String id = String.valueOf(templateId);
        UsageLimitCallback callback = new UsageLimitCallback();
        ThemeDatabase themeDatabase = new ThemeDatabase(context);
        // Each call builds a new request queue and replaces the shared one in ApiClient.
        ApiClient.requestQueue = Volley.newRequestQueue(context);
        String url = ApiClient.baseUrl + ApiClient.themeDownloadPath;
        // Success and error adapters wrap the same callback object, so one UsageLimitCallback
        // handles both outcomes.
        CustomSuccessAdapter success = new CustomSuccessAdapter(callback, 1);
        CustomErrorAdapter failure = new CustomErrorAdapter(callback, 1);
        ApiClient.currentRequest = new ThemeDetailRequest(id, templateType, url, success, failure);
        // Ten-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add() only queues the request; the network call and callbacks happen after this method
        // returns.
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }
}

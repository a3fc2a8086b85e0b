package app.data;

import android.content.Context;

import app.support.ApiClient;
import app.support.CustomErrorAdapter;
import app.support.CustomSuccessAdapter;
import app.support.ThemeDetailRequest;

public final class ThemeRequester extends androidx.appcompat.app.c_2 {

    public final void startThemeDownload(final Context context, final int templateId, String templateType) {
        String id = String.valueOf(templateId);
        UsageLimitCallback callback = new UsageLimitCallback();
        ThemeDatabase themeDatabase = new ThemeDatabase(context);
        ApiClient.requestQueue = u2.k_2.a(context);
        String url = ApiClient.baseUrl + ApiClient.themeDownloadPath;
        CustomSuccessAdapter success = new CustomSuccessAdapter(callback, 1);
        CustomErrorAdapter failure = new CustomErrorAdapter(callback, 1);
        ApiClient.currentRequest = new ThemeDetailRequest(id, templateType, url, success, failure);
        ApiClient.currentRequest.B = new t2.f_2(10000);
        ApiClient.requestQueue.a(ApiClient.currentRequest);
    }
}

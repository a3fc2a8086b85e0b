package app.support;

import com.android.volley.Response;

import android.content.Intent;

import app.dialogs.RatingSheet;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import org.json.JSONException;

/**
 * The posts' share flow: the rating sheet's listener (back to the theme list) and a reply
 * forwarder to an ApiCallback. The merged class's other roles were Firebase Crashlytics and
 * Firebase Tasks work, which is not part of the app.
 */
public final class ShareFlowAdapter implements Response.Listener, RatingSheet.RatingListener {
    public final Object target;

    public ShareFlowAdapter(Object target) {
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
    public final void onRated() {
        BASharePostsActivity activity = (BASharePostsActivity) target;
        activity.startActivity(new Intent(activity, BAThemeActivity.class).putExtra("screen", BAAD.themePrefs.getTempThemeScreenType()).putExtra("subCategoryId", BAAD.themePrefs.preferences.getInt("tempThemeCategoryID", 0)).putExtra("subCategoryName", BAAD.themePrefs.getTempThemeSubCategoryName()));
        activity.finish();
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    @Override
    public final Object f(m9.i_2 task) {
        boolean z = false;
        lb.g0_2 coordinator = (lb.g0_2) target;
        if (task.q()) {
            lb.x_2 report = (lb.x_2) task.m();
            String message = android.support.v4.media.b_2.c("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.b()).toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);

            qb.g_2 persistence = coordinator.b;
            String sessionId = report.b();
            qb.b_2 filter = new qb.b_2(sessionId);
            // Remove the stored files of the enqueued report
            for (File file : (ArrayList<File>) (ArrayList) qb.g_2.a(qb.g_2.d(persistence.c, filter), qb.g_2.d(persistence.e, filter),
                    qb.g_2.d(persistence.d, filter))) {
                file.delete();
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l());
        }
        return z;
    }
    @Override
    public final void h(Object result) {
        cc.l0_2.a_2 listener = (cc.l0_2.a_2) target;
        String value = ((bb.a_2) result).a();
        ((cc.f_2) listener).a(value);
    }
}
 */

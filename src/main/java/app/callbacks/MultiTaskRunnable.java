/*
 * A Runnable that performs one of three background jobs chosen by kind. Each job casts first and
 * second to different types, so a mismatched pair throws ClassCastException. Kind 0 runs
 * FileEncrypter over the input file into the output path, keyed by the characters of
 * BAMainActivity.mainPrefValue. Kind 1 sends an install ping for an application id and records its
 * time in shared preferences. Any other kind asks a PurchaseHistoryClient to query purchase
 * history. Kinds other than 0 run only while ReflectionGuard has not disabled their owner.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.archive.FileEncrypter;
import app.billing.PurchaseHistoryClient;
import app.events.EventJsonBuilder;
import app.guard.ReflectionGuard;
import app.sdk.SdkCore;
import app.sdk.SdkException;
import app.sdk.SdkRequest;
import app.util.ActivityUtils;

public final class MultiTaskRunnable implements java.lang.Runnable {

    /**
     * 0 selects the file job, 1 the install ping, and any other value the purchase-history query.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                File inputFile = (File) first;
                File outputFile = (File) second;
                try {
                    FileEncrypter encrypter = new FileEncrypter(inputFile, BAMainActivity.mainPrefValue.toCharArray());
                    encrypter.process(outputFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                Context context = (Context) first;
                String appId = (String) second;
                SdkCore sdk = SdkCore.INSTANCE;
                ActivityUtils.checkParameterNotNull(appId, "$applicationId");
                sdk = SdkCore.INSTANCE;
                ActivityUtils.checkValueNotNull(context, "applicationContext");
                if (!ReflectionGuard.isDisabled(sdk)) {
                    try {
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.f.b(context);
                        // Mode 0 is Context.MODE_PRIVATE. The key is built from the app id and
                        // "ping", so each app id keeps its own last-ping time; a stored 0 means it
                        // has never been pinged.
                        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        String pingKey = ActivityUtils.concat(appId, "ping");
                        long lastPing = prefs.getLong(pingKey, 0L);
                        JSONObject params;
                        try {
                            EventJsonBuilder builder = EventJsonBuilder.INSTANCE;
                            params = EventJsonBuilder.build(EventJsonBuilder.EventType.MOBILE_INSTALL_EVENT, identifiers,
                                    com.facebook.appevents.n_2.a.a(context), SdkCore.getTrackingPreference(context), context);
                        } catch (JSONException e) {
                            // A JSON failure is rethrown as SdkException, which the outer handlers
                            // below then catch.
                            throw new SdkException("An error occurred while publishing install.", e);
                        }
                        // For app id "123" this yields "123/activities".
                        String endpoint = String.format("%s/activities", Arrays.copyOf(new Object[]{appId}, 1));
                        ActivityUtils.checkValueNotNull(endpoint, "java.lang.String.format(format, *args)");
                        SdkRequest request = SdkRequest.Companion.newPost(null, endpoint, params, null);
                        // Short-circuit: the request is executed only when no earlier ping time is
                        // stored. The time is saved only if that request returns no error, so a
                        // failed ping is tried again on a later run.
                        if (lastPing == 0L && request.execute().error == null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Exception e) {
                        // install ping failures are ignored
                    } catch (Throwable e) {
                        ReflectionGuard.handleThrowable(e, sdk);
                    }
                }
                break;
            default:
                PurchaseHistoryClient purchaseTracking = (PurchaseHistoryClient) first;
                java.lang.Runnable listener = (java.lang.Runnable) second;
                PurchaseHistoryClient.Companion purchaseInfo = PurchaseHistoryClient.Companion;
                if (!ReflectionGuard.isDisabled(PurchaseHistoryClient.class)) {
                    try {
                        ActivityUtils.checkParameterNotNull(purchaseTracking, "this$0");
                        ActivityUtils.checkParameterNotNull(listener, "$queryPurchaseHistoryRunnable");
                        // new ArrayList copies purchaseItems, so the query works on the items held
                        // at this moment.
                        purchaseTracking.queryHistory(new ArrayList(purchaseTracking.purchaseItems), listener);
                    } catch (Throwable e) {
                        ReflectionGuard.handleThrowable(e, PurchaseHistoryClient.class);
                    }
                }
                break;
        }
    }
}

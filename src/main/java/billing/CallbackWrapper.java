/*
 * Serves three unrelated callback interfaces from one class, and each method casts the shared
 * target field to its own type: a SessionRequest for handle, a WindowManager for register and a
 * ProxyBillingActivity for onActivityResult. An instance therefore works only for the callback
 * that matches the object it was built with, and any other call throws ClassCastException.
 */
package billing;

import android.content.Intent;
import android.os.ResultReceiver;
import android.view.Display;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;

import shared.BillingUtils;

import logging.AdsLogger;

import app.core.DisplayRegistrar;
import app.core.DisplayTracker;
import app.core.Handler2;
import app.core.JsBridge;
import app.core.JsEngine;
import app.core.SessionHolder;
import app.core.SessionReceiver;
import app.core.SessionRequest;
import app.core.TrackerHandle;

public final class CallbackWrapper implements ActivityResultCallback, Handler2, DisplayRegistrar {
    public Object target;

    /**
     * Leaves target null, so it must be assigned before any callback runs.
     */
    public CallbackWrapper() {
    }

    public CallbackWrapper(Object obj) {
        this.target = obj;
    }

    public CallbackWrapper(SessionRequest request) {
        this.target = request;
    }

    @Override // app.core.Handler2
    public final void handle(Object obj) {
        JsEngine engine = (JsEngine) obj;
        AdsLogger.debug("Getting a new session for JS Engine.");
        SessionHolder holder = (SessionRequest) this.target;
        // The engine's fresh session goes to the request holder's receiver, and nothing is
        // returned.
        JsBridge session = engine.newSession();
        ((SessionReceiver) holder.receiver).setSession(session);
    }

    @Override // app.core.DisplayRegistrar
    public final void register(TrackerHandle handle) {
        Display defaultDisplay = ((WindowManager) this.target).getDefaultDisplay();
        DisplayTracker.addDisplay((DisplayTracker) handle.tracker, defaultDisplay);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intent intent = result.b;
        int responseCode = BillingUtils.responseCodeFromIntent(intent);
        ResultReceiver resultReceiver = proxyBillingActivity.K;
        // With no receiver the response code is dropped, but the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.a;
        // -1 is Activity.RESULT_OK and 0 is the billing library's OK code; any other pair is only
        // logged and is not handled differently.
        if (resultCode != -1 || responseCode != 0) {
            BillingUtils.warn("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivity.finish();
    }

    @Override // app.core.DisplayRegistrar
    public final void unregister() {
    }
}

/*
 * Forwards string responses to an ApiCallback or, acting as a critical-section block, runs a
 * StoreTask and returns its result. The owner's type must fit the role being used.
 */
package app.support;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import storage.StoreTask;
import sync.CriticalSection;

public final class ResponseAndDataCallback implements Response.Listener, CriticalSection.Block {
    public final Object owner;

    public ResponseAndDataCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * Returns whatever perform produces, unchanged, to the code that runs the block.
     */
    @Override // sync.CriticalSection.Block
    public final Object getData() {
        return ((StoreTask) this.owner).perform();
    }

    /**
     * A null callback is rejected by the Kotlin parameter check before the response is forwarded.
     */
    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.onSuccess(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

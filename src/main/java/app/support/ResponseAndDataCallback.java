package app.support;

import org.json.JSONException;

import network.NetResponse;
import storage.StoreTask;
import sync.CriticalSection;
import util.ActivityUtils;

public final class ResponseAndDataCallback implements NetResponse.SuccessListener, CriticalSection.Block {
    public final Object owner;

    public ResponseAndDataCallback(Object obj) {
        this.owner = obj;
    }

    @Override // sync.CriticalSection.Block
    public final Object getData() {
        return ((StoreTask) this.owner).perform();
    }

    @Override // network.NetResponse.SuccessListener
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
        String str = (String) obj;
        ActivityUtils.checkNotNullParameter(apiCallback, "$responseHandler");
        try {
            // the callback can throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            apiCallback.handleResponse(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

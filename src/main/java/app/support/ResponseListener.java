package app.support;

import android.database.Cursor;

import java.util.Objects;

import org.json.JSONException;

import events.DroppedEvent;
import logging.LogTag;
import network.NetResponse;
import storage.LogEventStore;
import util.ActivityUtils;

public final class ResponseListener implements NetResponse.SuccessListener, LogEventStore.CursorFunction {
    public final Object owner;

    public ResponseListener(Object obj) {
        this.owner = obj;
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

    @Override // storage.LogEventStore.CursorFunction
    public final Object readCursor(Object obj) {
        LogEventStore logEventStore = (LogEventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        LogTag logTag = LogEventStore.TAG;
        Objects.requireNonNull(logEventStore);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            logEventStore.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
}

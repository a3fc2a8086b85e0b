package app.support;

import com.android.volley.Response;

import org.json.JSONException;

public final class ResponseListener implements Response.Listener {
    public final Object owner;

    public ResponseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.owner;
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
public final class ResponseListener implements NetResponse.SuccessListener, LogEventStore.CursorFunction {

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

        return null;
    }
}
 */

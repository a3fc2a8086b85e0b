package app.support;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import logging.LogTag;
import network.NetResponse;
import storage.LogEventStore;
import util.ActivityUtils;

public final class CursorMapCollector implements NetResponse.SuccessListener, LogEventStore.CursorFunction {
    public final Object map;

    public CursorMapCollector(Object obj) {
        this.map = obj;
    }

    @Override // network.NetResponse.SuccessListener
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.map;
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
        Map<Long, Set<LogEventStore.Entry>> entriesById = (Map<Long, Set<LogEventStore.Entry>>) this.map;
        Cursor cursor = (Cursor) obj;
        LogTag logTag = LogEventStore.TAG;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<LogEventStore.Entry> set = entriesById.get(id);
            if (set == null) {
                set = new HashSet<>();
                entriesById.put(id, set);
            }
            set.add(new LogEventStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

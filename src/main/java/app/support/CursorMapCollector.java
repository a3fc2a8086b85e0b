/*
 * Serves two unrelated callbacks through one stored object, whose type depends on which role is
 * used. As a Volley listener, it forwards a string response to an ApiCallback. As a cursor
 * function, it groups database rows into a caller-supplied map keyed by id. A mismatched object
 * makes the cast throw ClassCastException.
 */
package app.support;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import logging.LogTag;
import storage.LogEventStore;

public final class CursorMapCollector implements Response.Listener, LogEventStore.CursorFunction {
    /**
     * Holds either an ApiClient.ApiCallback or a Map from id to a set of entries, depending on the
     * interface the caller invokes.
     */
    public final Object map;

    public CursorMapCollector(Object obj) {
        this.map = obj;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiClient.ApiCallback apiCallback = (ApiClient.ApiCallback) this.map;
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

    /**
     * Walks every remaining row. Column 0 is the id, and columns 1 and 2 form an Entry. For
     * example, rows (5,a,b), (5,c,d) and (7,e,f) give {5:{(a,b),(c,d)}, 7:{(e,f)}}. The result is
     * the mutated map, so the method returns null.
     */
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

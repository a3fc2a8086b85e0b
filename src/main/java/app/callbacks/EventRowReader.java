/*
 * Three shared instances with no fields serve as a cursor-to-list mapper, a done listener and a
 * feature-flag setter. Because they hold no state, any one of them behaves the same in each role.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Base64;

import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import eventstore.LogEventStore;

import java.util.ArrayList;

public final class EventRowReader implements editor.DoneListener, com.facebook.internal.l_2.a_2, LogEventStore.DatabaseMigration {

    public static final EventRowReader MAPPER = new EventRowReader();

    public static final EventRowReader NO_OP = new EventRowReader();

    public static final EventRowReader FLAG_SETTER = new EventRowReader();

    @Override
    public Object apply(Object obj) {
        // Reads every remaining row from the cursor's current position. Column 0 is never read,
        // and columns 1, 2 and 3 give the name, the level code and the Base64 payload.
        Cursor cursor = (Cursor) obj;
        transport.LogTag tag = LogEventStore.defaultTag;
        ArrayList arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            sync.SyncItem.Builder builder = sync.SyncItem.builder();
            builder.setName(cursor.getString(1));
            ((sync.SyncItemImpl.Builder) builder).level = mapping.LevelMapping.fromCode(cursor.getInt(2));
            String string = cursor.getString(3);
            ((sync.SyncItemImpl.Builder) builder).payload = string == null ? null : Base64.decode(string, 0);
            arrayList.add(((sync.SyncItemImpl.Builder) builder).build());
        }
        return arrayList;
    }

    @Override
    public void onDone() {
        int selectedIndex = BAStoryCreateActivity.selectedIndex;
    }

    @Override
    public void e(boolean z) {
        sdk.SdkContext appUtils = sdk.SdkContext.INSTANCE;
        // Only true sets the flag. False leaves it as it was, so this method never clears it.
        if (z) {
            sdk.SdkContext.featureEnabled = true;
        }
    }
}

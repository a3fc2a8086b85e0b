/*
 * Holds one shared registry whose four slots contain either constraint trackers built from an
 * application context or arbitrary values passed straight to the constructor. getInstance lazily
 * creates the context-based registry once, and apply reads the four slots as payload content,
 * record name, record type and event tag, writing them into an event under construction.
 */
package app.constraints;

import android.content.Context;

import proto.Configurer;
import proto.Event;
import proto.EventBuilder;
import proto.Payload;
import proto.PayloadBuilder;
import proto.PayloadContent;
import proto.RecordBuilder;
import proto.RecordData;
import proto.RecordType;
import tasks.TaskExecutor;

/**
 * Singleton class to manage all {@link StateTracker} instances.
 */

public final class TrackerRegistry implements Configurer {
    /**
     * Set by the first getInstance call and reused afterwards; being public and non-final, it can
     * also be assigned directly.
     */
    public static TrackerRegistry instance;
    // These slots hold the trackers when built from a context, or the values written by apply() when built directly.
    public Object networkTracker;
    public Object batteryTracker;
    public Object storageTracker;
    public Object locationTracker;

    public TrackerRegistry(Object networkTracker, Object batteryTracker, Object storageTracker, Object locationTracker) {
        this.networkTracker = networkTracker;
        this.batteryTracker = batteryTracker;
        this.storageTracker = storageTracker;
        this.locationTracker = locationTracker;
    }

    public TrackerRegistry(
            Context context, TaskExecutor taskExecutor) {
        // Each tracker receives the application context rather than the context the caller passed
        // in.
        Context appContext = context.getApplicationContext();
        networkTracker = new NetworkTracker(appContext, taskExecutor);
        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        locationTracker = new LocationTracker(appContext, taskExecutor);
    }

    /**
     * Synchronized so concurrent first calls create only one registry; once it exists, the context
     * and executor given to later calls are ignored.
     */
    public static synchronized TrackerRegistry getInstance(
            Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerRegistry(context, taskExecutor);
        }
        return instance;
    }

    @Override
    public final void apply(EventBuilder event) {
        // The casts succeed only when the slots hold a PayloadContent, a String, a RecordType and
        // a String, in that order.
        PayloadContent content = (PayloadContent) networkTracker;
        String name = (String) batteryTracker;
        RecordType type = (RecordType) storageTracker;
        String tag = (String) locationTracker;
        PayloadBuilder payloadBuilder = event.getPayload().toPayloadBuilder();
        // A builder marked built is copied before its message is modified and is then marked
        // unbuilt; the same step guards each write to the record and to the event below.
        if (payloadBuilder.isBuilt) {
            payloadBuilder.copyOnWrite();
            payloadBuilder.isBuilt = false;
        }
        Payload.setContent(payloadBuilder.message, content);
        event.setPayload(payloadBuilder);
        RecordBuilder recordBuilder = event.message.getRecord().toRecordBuilder();
        if (recordBuilder.isBuilt) {
            recordBuilder.copyOnWrite();
            recordBuilder.isBuilt = false;
        }
        RecordData.setName(recordBuilder.message, name);
        if (recordBuilder.isBuilt) {
            recordBuilder.copyOnWrite();
            recordBuilder.isBuilt = false;
        }
        RecordData.setType(recordBuilder.message, type);
        // The payload and record are each written back into the event before the tag is set on the
        // event message itself.
        event.setRecord(recordBuilder);
        if (event.isBuilt) {
            event.copyOnWrite();
            event.isBuilt = false;
        }
        Event.setTag(event.message, tag);
    }
}

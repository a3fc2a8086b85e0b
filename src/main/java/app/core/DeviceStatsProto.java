/*
 * Lite protobuf message for device statistics: a bucket, start and end times, a list of StatsEntry
 * events, package name, device model and SDK level. Each static setter writes a field and sets its
 * presence bit in bitField. dispatch serves numbered requests with message info, new instances,
 * builders and the registered default.
 */
package app.core;

import android.os.Build;

public final class DeviceStatsProto extends LiteMessage<DeviceStatsProto, DeviceStatsBuilder> implements MessageLike {
    private static final DeviceStatsProto DEFAULT_INSTANCE = new DeviceStatsProto();
    private int bitField;
    private int bucket;
    private long startTime;
    private long endTime;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy on the first addAllEvents.
     */
    private ProtoList<StatsEntry> events = (ProtoList<StatsEntry>) (ProtoList) ArrayProtoList.EMPTY;
    private String packageName = "";
    private String deviceModel = "";
    private int sdkInt;

    static {
        LiteMessage.registerDefaultInstance(DeviceStatsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodToDispatch, Object dispatchTarget) {
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = 
                new Object[]{"", "", StatsEntry.class, "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new DeviceStatsProto();
            case 4:
                return new DeviceStatsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setSdkInt(DeviceStatsProto dst, int value) {
        // Presence bits are sdkInt 1, bucket 2, startTime 4, packageName 8, deviceModel 16 and
        // endTime 32; setting bucket then endTime leaves bitField at 34.
        dst.bitField |= 1;
        dst.sdkInt = value;
    }

    public static void setBucket(DeviceStatsProto dst, int value) {
        dst.bitField |= 2;
        dst.bucket = value;
    }

    public static void setStartTime(DeviceStatsProto dst, long value) {
        dst.bitField |= 4;
        dst.startTime = value;
    }

    public static void setPackageName(DeviceStatsProto dst, String str) {
        // Null is rejected before any state changes, so a failed call leaves bitField untouched.
        if (str == null) throw new NullPointerException();
        dst.bitField |= 8;
        dst.packageName = str;
    }

    public static void setDeviceModel(DeviceStatsProto dst) {
        // Always records the running device's Build.MODEL, not a caller value.
        String model = Build.MODEL;
        if (model == null) throw new NullPointerException();
        dst.bitField |= 16;
        dst.deviceModel = model;
    }

    public static void setEndTime(DeviceStatsProto dst, long value) {
        dst.bitField |= 32;
        dst.endTime = value;
    }

    public static DeviceStatsBuilder newBuilder() {
        return (DeviceStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllEvents(DeviceStatsProto dst, Iterable value) {
        ProtoList<StatsEntry> nestedList = dst.events;
        // Copies first when the current list cannot be modified, as with the shared empty list.
        if (!nestedList.isModifiable()) {
            dst.events = LiteMessage.mutableCopy(nestedList);
        }
        MessageBase.addAll(value, dst.events);
    }
}

/*
 * Client-side binder proxy that turns each service method into a transaction identified by a
 * numeric code. Each call obtains a request parcel from the base class and writes its arguments in
 * a fixed order. Methods with results use transactForReply, decode the reply, then recycle it.
 * Void methods use transactVoid. The codes and the write order must match what the remote side
 * reads, since a parcel is read by position and reordering shifts every later field.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ipc.RemoteBinderBase;
import shared.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteBinderBase implements MeasurementService {
    /**
     * Hands the binder, the interface descriptor string and the value 1 to the base class, which
     * uses them for every transaction below.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    /**
     * Code 15 carries a null, second, third and the flag as an int, 1 for true and 0 for false.
     * The reply is decoded with UserAttribute.CREATOR into a typed list before the reply parcel is
     * recycled.
     */
    @Override
    public final List<UserAttribute> queryUserProperties(String first, String second, String third, boolean flag) {
        Parcel data = obtainRequest();
        // The first argument is not sent; null is written in its place.
        data.writeString((String) null);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = ParcelUtils.classLoader;
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(15, data);
        ArrayList<UserAttribute> createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    /**
     * Code 11 sends only the callback and reads back a single string from the reply.
     */
    @Override
    public final String getAppInstanceId(ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, serviceCallback);
        Parcel reply = transactForReply(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    /**
     * Code 12 writes the property before the callback, and no reply is read.
     */
    @Override
    public final void setConditionalUserProperty(ConditionalProperty conditionalProperty, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, conditionalProperty);
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(12, data);
    }

    /**
     * Code 9 writes the event, then the text, and returns the raw byte array read from the reply.
     */
    @Override
    public final byte[] executeBytesCall(EventParcel eventParcel, String text) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, eventParcel);
        data.writeString(text);
        Parcel reply = transactForReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    /**
     * Code 20 carries only the callback.
     */
    @Override
    public final void resetAnalyticsData(ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(20, data);
    }

    /**
     * Code 17 uses the same null-first layout as queryUserProperties but has no flag. It decodes
     * ConditionalProperty entries instead.
     */
    @Override
    public final List<ConditionalProperty> queryConditionalUserProperties(String first, String second, String third) {
        Parcel data = obtainRequest();
        // The first argument is not sent; null is written in its place.
        data.writeString((String) null);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = transactForReply(17, data);
        ArrayList<ConditionalProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    /**
     * Code 6 carries only the callback.
     */
    @Override
    public final void initialize(ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(6, data);
    }

    /**
     * Code 4 carries only the callback.
     */
    @Override
    public final void endSession(ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(4, data);
    }

    /**
     * Code 16 sends both strings before the callback, unlike the null-first layout of code 17. The
     * reply decodes into ConditionalProperty entries.
     */
    @Override
    public final List<ConditionalProperty> getConditionalUserProperties(String first, String second, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        data.writeString(first);
        data.writeString(second);
        ParcelUtils.writeParcelable(data, serviceCallback);
        Parcel reply = transactForReply(16, data);
        ArrayList<ConditionalProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    /**
     * Code 2 writes the attribute, then the callback.
     */
    @Override
    public final void setUserProperty(UserAttribute userAttribute, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, userAttribute);
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(2, data);
    }

    /**
     * Code 19 writes the bundle, then the callback.
     */
    @Override
    public final void setDefaultEventParameters(Bundle bundle, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(19, data);
    }

    /**
     * Code 1 writes the event, then the callback.
     */
    @Override
    public final void logEvent(EventParcel eventParcel, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, eventParcel);
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(1, data);
    }

    /**
     * Code 18 carries only the callback.
     */
    @Override
    public final void onStartup(ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, serviceCallback);
        transactVoid(18, data);
    }

    /**
     * Code 10 writes the long first, then the three strings in argument order, and sends no
     * callback.
     */
    @Override
    public final void onConfigUpdate(long number, String first, String second, String third) {
        Parcel data = obtainRequest();
        data.writeLong(number);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        transactVoid(10, data);
    }

    /**
     * Code 14 writes both strings, the flag as 1 or 0, and then the callback. A flag of true is
     * written as the int 1.
     */
    @Override
    public final List<UserAttribute> getUserProperties(String first, String second, boolean flag, ServiceCallback serviceCallback) {
        Parcel data = obtainRequest();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = ParcelUtils.classLoader;
        data.writeInt(flag ? 1 : 0);
        ParcelUtils.writeParcelable(data, serviceCallback);
        Parcel reply = transactForReply(14, data);
        ArrayList<UserAttribute> createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}

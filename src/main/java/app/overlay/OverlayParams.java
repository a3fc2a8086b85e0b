/*
 * Parcelable set of overlay parameters: seven optional strings, an optional intent, a callback and
 * a close-on-tap flag. The callback travels as a binder: it is wrapped in a BinderWrapper when
 * written and unwrapped from the binder in the full constructor, which the other two constructors
 * and OverlayParamsCreator all feed. writeToParcel writes the fields under ids 2 to 11, the same
 * ids the creator reads back.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.p_2;

import parcel.ParcelableBase;
import wrapper.BinderWrapper;
import wrapper.WrappedObject;

public final class OverlayParams extends ParcelableBase {
    public static final Parcelable.Creator<OverlayParams> CREATOR = new OverlayParamsCreator();
    public final String clickUrl;
    public final OverlayCallback callback;
    public final boolean closeOnTap;
    public final String description;
    public final Intent intent;
    public final String label;
    public final String name;
    public final String subtitle;
    public final String imageUrl;
    public final String trackingUrl;

    public OverlayParams(Intent intent, OverlayCallback callback) {
        // Intent-only form: all seven strings are null and closeOnTap is false.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, intent, new BinderWrapper(callback), false);
    }

    public OverlayParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, OverlayCallback callback) {
        this(str, str2, str3, str4, str5, str6, str7, (Intent) null, new BinderWrapper(callback), false);
    }

    public OverlayParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, Intent intent, IBinder iBinder, boolean closeOnTap) {
        this.name = str;
        this.label = str2;
        this.subtitle = str3;
        this.description = str4;
        this.imageUrl = str5;
        this.clickUrl = str6;
        this.trackingUrl = str7;
        this.intent = intent;
        // The callback is recovered from the binder here, the same path taken when an instance is
        // read back from a parcel.
        this.callback = (OverlayCallback) BinderWrapper.unwrap(WrappedObject.Stub.asInterface(iBinder));
        this.closeOnTap = closeOnTap;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is passed to the closing call at the end of this method, which must come after
        // every field write.
        int start = p_2.C(parcel, 20293);
        p_2.x(parcel, 2, this.name);
        p_2.x(parcel, 3, this.label);
        p_2.x(parcel, 4, this.subtitle);
        p_2.x(parcel, 5, this.description);
        p_2.x(parcel, 6, this.imageUrl);
        p_2.x(parcel, 7, this.clickUrl);
        p_2.x(parcel, 8, this.trackingUrl);
        p_2.w(parcel, 9, this.intent, i);
        p_2.r(parcel, 10, new BinderWrapper<>(this.callback));
        p_2.m(parcel, 11, this.closeOnTap);
        p_2.E(parcel, start);
    }
}

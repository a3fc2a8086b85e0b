/*
 * Binder proxy that forwards onMuteThisAd to a remote listener as transaction code 1, using the
 * parcel from obtainData.
 */
package app.core;

import android.os.IBinder;

public final class MuteThisAdProxy extends RemoteProxy implements MuteListener {
    public MuteThisAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void onMuteThisAd() {
        transact(1, obtainData());
    }
}

/*
 * Turns a binder for the ad overlay creator into a usable interface. A null binder gives null, a
 * same-process implementation is returned as is, and any other binder is wrapped in an
 * AdOverlayCreatorProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorStub extends remote.RemoteCreator {
    public AdOverlayCreatorStub() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        IInterface interfaceQueryLocalInterface = iBinder.queryLocalInterface(
            "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");

        return interfaceQueryLocalInterface instanceof AdOverlayCreator ? (AdOverlayCreator) interfaceQueryLocalInterface : new AdOverlayCreatorProxy(iBinder);
    }
}

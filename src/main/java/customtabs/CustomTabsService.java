/*
 * Client-side proxy for a remote custom tabs service reached through Binder. Each call packs its
 * arguments into a fresh Parcel behind the interface token and sends it with a fixed transaction
 * code: 2 for warmup, 3 for newSession and 4 for mayLaunchUrl. It then rethrows any exception the
 * service wrote into the reply and reads a nonzero int as true. Both parcels are recycled in a
 * finally block whether the call succeeds or throws.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    boolean warmup() throws RemoteException;

    boolean newSession(CustomTabsCallback customTabsCallBack) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback customTabsCallBack, Uri uri) throws RemoteException;

    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {

        /**
         * Zero is used both as the transact flags, which make a blocking call that waits for the
         * reply, and as the zero values written into the parcels.
         */
        public static final int NO_FLAGS = 0;

        public static final class CustomTabsServiceProxy implements CustomTabsService {

            /**
             * Binder of the remote service; every transact goes through it, and asBinder hands it
             * back unchanged.
             */
            public IBinder remote;

            public CustomTabsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel relpy = Parcel.obtain();

                boolean result;
                try {
                    // The token must match the one the service checks before it reads the rest of
                    // the parcel.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup sends a single long of zero after the token.
                    data.writeLong(CustomTabsServiceStub.NO_FLAGS);

                    remote.transact(2, data, relpy, CustomTabsServiceStub.NO_FLAGS);
                    // Throws here if the service reported an exception, before the result int is
                    // read.
                    relpy.readException();
                    result = relpy.readInt() != 0;
                } finally {
                    relpy.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback customTabsCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel relpy = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires the callback to be a CustomTabsCallbackStub; any other
                    // implementation fails with ClassCastException before anything is sent.
                    data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) customTabsCallBack);
                    remote.transact(3, data, relpy, NO_FLAGS);
                    relpy.readException();

                    result = relpy.readInt() != 0;

                } finally {
                    relpy.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback customTabsCallBack, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel relpy = Parcel.obtain();

                boolean result;

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder, so the service receives no
                    // callback object.
                    data.writeStrongBinder(customTabsCallBack != null
                            ? (CustomTabsCallback.CustomTabsCallbackStub) customTabsCallBack : null);

                    // The 1 marks a present Uri, since Parcelable arguments are written as a flag
                    // int followed by the object; uri must be non-null because it is written
                    // directly.
                    int no_flag = 1;
                    data.writeInt(no_flag);

                    uri.writeToParcel(data, NO_FLAGS);
                    // A 0 then marks an absent object, and writeTypedList(null) writes a -1 length
                    // marker. These fill the remaining argument slots in the order the service
                    // reads them.
                    data.writeInt(NO_FLAGS);
                    data.writeTypedList(null);

                    remote.transact(4, data, relpy, NO_FLAGS);
                    relpy.readException();

                    result = relpy.readInt() != 0;
                } finally {
                    relpy.recycle();
                    data.recycle();
                }

                return result;
            }

        }
    }
}

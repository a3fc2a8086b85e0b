/*
 * Binder interface with one call that sends a Bundle and returns an int. Stub.asInterface returns
 * the local implementation when the binder lives in this process and otherwise wraps it in Proxy,
 * which marshals the call by hand.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements ReceiverService {
        public static final int transactionCode;

        public static ReceiverService asInterface(IBinder iBinder) {
            // This descriptor must match the interface token the Proxy writes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ReceiverService)) {
                return new Proxy(iBinder);
            }
            return (ReceiverService) queryLocalInterface;
        }

        public static final class Proxy implements ReceiverService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int sendBundle(Bundle bundle) throws RemoteException {
                // Writes the interface token, a 1 marking a non-null bundle, then the bundle;
                // after transaction code 1, readException rethrows any remote exception before the
                // int result is read. Both parcels are recycled in finally, even on failure.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    obtain.writeInt(1);
                    bundle.writeToParcel(obtain, 0);
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = Stub.transactionCode;
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        static {
            transactionCode = 0;
        }
    }
}

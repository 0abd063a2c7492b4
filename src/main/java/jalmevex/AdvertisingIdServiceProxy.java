/*
 * Client-side binder proxy that turns each call into a transact on the remote IBinder. Each call
 * writes the interface token into a pooled request parcel and sends it. It then lets readException
 * rethrow any error the remote side reported, reads the result and recycles both parcels.
 */
package jalmevex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService, IInterface {

    private final IBinder remote;

    /**
     * Built by the stub's asInterface when the binder has no local implementation.
     */
    AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = android.os.Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = android.os.Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled before transact
            // returns.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled on this path only; on success it has to stay open until its
            // contents are read below.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = android.os.Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int flags = (IdentifierConstants.NO_FLAGS);
        data.writeInt(1);
        Parcel reply = android.os.Parcel.obtain();
        try {
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // Any nonzero int in the reply counts as true.
        boolean trackingEnabled = reply.readInt() != 0;
        reply.recycle();
        return trackingEnabled;
    }
}

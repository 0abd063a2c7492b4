/*
 * Resolves an IBinder into an AdvertisingIdService, preferring an in-process implementation over a
 * cross-process proxy.
 */
package jalmevex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {

    /**
     * @param binder Represents a remote procedure call mechanism.
     * @return An AdvertisingIdService.
     */
    public static AdvertisingIdService asInterface(IBinder binder) {
        // Returns a local object only when the binder lives in this process and was registered
        // under the same token; binder must not be null.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) localInterface;
        }
        return new AdvertisingIdServiceProxy(binder);
    }
}

/*
 * Binder interface exposing an advertising ID and a limit-ad-tracking flag; both calls can throw
 * RemoteException.
 */
package jalmevex;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;
}

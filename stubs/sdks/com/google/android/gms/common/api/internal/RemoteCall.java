// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** One call on a client, completing its result holder. */
public interface RemoteCall<T, U> {
    void accept(T client, U result) throws RemoteException;
}

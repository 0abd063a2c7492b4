// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api;

/** The entry point of the older Play services client API; here only its callback types. */
public abstract class GoogleApiClient {
    /** Told when the client connects. */
    public interface ConnectionCallbacks {
    }

    /** Told when the client fails to connect. */
    public interface OnConnectionFailedListener {
    }
}

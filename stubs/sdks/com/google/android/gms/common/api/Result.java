// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api;

/** The result of a Play services call. */
public interface Result {
    Status getStatus();
}

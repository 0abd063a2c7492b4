// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common;

/** A feature that a Play services call may need from the service. */
public class Feature {
}

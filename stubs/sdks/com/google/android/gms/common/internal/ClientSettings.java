// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.internal;

/** The account and scopes a client is built with. */
public final class ClientSettings {
}

// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.internal;

import android.os.IInterface;

/** Hands the signed-in account to a service. */
public interface IAccountAccessor extends IInterface {
}

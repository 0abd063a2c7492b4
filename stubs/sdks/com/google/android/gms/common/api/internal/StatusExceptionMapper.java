// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** Turns a failed Status into the exception a task fails with. */
public interface StatusExceptionMapper {
    Exception getException(Status status);
}

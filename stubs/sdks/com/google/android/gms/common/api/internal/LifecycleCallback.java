// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api.internal;

/** Base of the callbacks that follow the lifecycle of an activity. */
public class LifecycleCallback {
    protected LifecycleCallback() {
    }
}

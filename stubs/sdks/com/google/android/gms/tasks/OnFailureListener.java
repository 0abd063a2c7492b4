// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a result that completes once
// and tells its listeners on the main thread. Only the members this app calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

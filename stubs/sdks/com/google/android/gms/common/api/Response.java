// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api;

/** Wraps the Result of a call for the task-based API. */
public class Response<T extends Result> {
    private T result;

    protected Response() {
    }

    protected T getResult() {
        return result;
    }
}

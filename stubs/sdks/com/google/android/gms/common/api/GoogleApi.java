// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * The client of one Play services API. Play services are not on this device, so every call made
 * through it ends with an API_NOT_CONNECTED failure.
 */
public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    private final StatusExceptionMapper mapper;

    public GoogleApi(Context context, Api<O> api, O options, StatusExceptionMapper mapper) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.mapper = mapper;
    }

    public <A, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T doRead(T call) {
        call.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.getName() + " is not available on this device"));
        return call;
    }

    public <A, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T doWrite(T call) {
        call.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.getName() + " is not available on this device"));
        return call;
    }

    public Looper getLooper() {
        return context.getMainLooper();
    }
}

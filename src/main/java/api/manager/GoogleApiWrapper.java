package api.manager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.Looper;

public final class GoogleApiWrapper<O extends Api.ApiOptions> extends UpdateResult {
    private final GoogleApi<O> client;

    public GoogleApiWrapper(GoogleApi<O> client) {
        super();
        this.client = client;
    }

    /**
     * Passes the call to the client's doRead and returns the same object, so the caller keeps a typed
     * reference.
     */
    public final <A, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T submit(T t) {
        this.client.doRead(t);
        return t;
    }

    /**
     * Same as submit, but the call goes through the client's doWrite.
     */
    public final <A, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T t) {
        this.client.doWrite(t);
        return t;
    }

    public final Looper getLooper() {
        return this.client.getLooper();
    }
}

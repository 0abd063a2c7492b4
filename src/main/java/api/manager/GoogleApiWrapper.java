package api.manager;

import android.os.Looper;

public final class GoogleApiWrapper<O extends tb.a_2.c_2> extends UpdateResult {
    private final tb.c_2<O> client;

    public GoogleApiWrapper(tb.c_2<O> client) {
        super();
        this.client = client;
    }

    /**
     * Passes the call to the client's d and returns the same object, so the caller keeps a typed
     * reference.
     */
    public final <A, R extends tb.j_2, T extends com.google.android.gms.common.api.internal.a_2<R, A>> T submit(T t) {
        this.client.d(t);
        return t;
    }

    /**
     * Same as submit, but the call goes through the client's f.
     */
    public final <A, T extends com.google.android.gms.common.api.internal.a_2<? extends tb.j_2, A>> T execute(T t) {
        this.client.f(t);
        return t;
    }

    public final Looper getLooper() {
        return this.client.j();
    }
}

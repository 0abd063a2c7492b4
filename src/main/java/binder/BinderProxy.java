package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The remote side of a binder interface: wraps the binder of another process under its
 * descriptor.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

/*
 * Proxy half of ObjectWrapper, built by Stub.asInterface when a binder has no local ObjectWrapper.
 */
package app.dynamic;

import android.os.IBinder;

import binder.BinderProxy;

public final class RemoteObjectWrapper extends BinderProxy implements ObjectWrapper {
    RemoteObjectWrapper(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

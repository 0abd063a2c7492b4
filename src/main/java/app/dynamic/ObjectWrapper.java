/*
 * Declares a binder interface under a fixed descriptor. Stub.asInterface turns an IBinder into an
 * ObjectWrapper: it returns the local object when one in the same process matches the descriptor,
 * and otherwise wraps the binder in a RemoteObjectWrapper proxy.
 */
package app.dynamic;

import binder.BinderStub;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public abstract class Stub extends BinderStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            ObjectWrapper r1;
            // A null binder gives null rather than a proxy around nothing.
            if (binder == null) {
                r1 = null;
                return r1;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                r1 = (ObjectWrapper) queryLocalInterface;
                return r1;
            }
            r1 = new RemoteObjectWrapper(binder);
            return r1;
        }
    }
}

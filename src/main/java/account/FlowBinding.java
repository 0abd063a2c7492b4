/*
 * Holds two objects that are cast differently per callback: a hands them to Tf.i_2.a, and b passes
 * them to AccountKeyStore.removeAllForId.
 */
package account;

import app.cache.StorageException;

import oe.f_2;

public final class FlowBinding implements Jd.d_2, Jd.p_2 {
    /**
     * Calling the callback whose casts don't fit the stored objects throws ClassCastException.
     */
    public final Object flow;
    public final Object item;

    public FlowBinding(Object flow, Object item) {
        this.flow = flow;
        this.item = item;
    }

    @Override
    public final void a(Jd.o_2 message) {
        Tf.i_2.a((f_2)flow, (kotlinx.coroutines.flow.f_2)item, message);
    }

    @Override
    public final void b(Jd.b_2 message) throws StorageException {
        AccountKeyStore.removeAllForId((AccountKeyStore)flow, (String)item, message);
    }
}

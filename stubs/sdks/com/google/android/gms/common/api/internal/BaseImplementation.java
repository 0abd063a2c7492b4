// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Base of the calls made through a client. */
public class BaseImplementation {
    private BaseImplementation() {
    }

    /** One call: runs against a client and ends with a result, or a failed one made from a Status. */
    public abstract static class ApiMethodImpl<R extends Result, A> {
        private R result;

        protected abstract R createFailedResult(Status status);

        protected abstract void doExecute(A client) throws RemoteException;

        public final void setFailedResult(Status status) {
            if (status.isSuccess()) {
                throw new IllegalArgumentException("Failed result must not be success");
            }
            if (result != null) {
                throw new IllegalStateException("Result has already been set");
            }
            result = createFailedResult(status);
        }

        public final void run(A client) throws DeadObjectException {
            try {
                doExecute(client);
            } catch (DeadObjectException e) {
                setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e) {
                setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage()));
            }
        }
    }
}

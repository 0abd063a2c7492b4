/*
 * Adapts a BaseImplementation.ApiMethodImpl to ApiCall. execute runs it against the connection's
 * client, errors become a failed Status on the same object, and completion is tracked as a pending
 * result.
 */
package api.manager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.DeadObjectException;
import android.util.Log;


import com.google.android.gms.common.api.Status;

/**
 * Wraps a single call. Outcomes are reported through its setFailedResult rather than through a completion
 * source.
 */
public final class SingleApiCall<A extends BaseImplementation.ApiMethodImpl<? extends Result, Object>> extends ApiCall {
    protected final A apiCall;

    public SingleApiCall(int i, A a) {
        super(i);
        this.apiCall = a;
    }

    @Override // api.manager.ApiCall
    public final void onFailure(Status status) {
        try {
            // An IllegalStateException from setFailedResult is logged and swallowed, so reporting
            // a failure never throws it out of this method.
            this.apiCall.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // api.manager.ApiCall
    public final void onRuntimeError(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // The capacity is only a size hint. Example: an IllegalArgumentException with message
        // "bad" becomes Status 10 with the text "IllegalArgumentException: bad", and a null
        // message shows as null.
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        String message = sb.append(simpleName).append(": ").append(localizedMessage).toString();
        Status status = new Status(10, message);
        try {
            this.apiCall.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // api.manager.ApiCall
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            // Only runtime exceptions are caught here. They become a status-10 failure through
            // onRuntimeError.
            this.apiCall.run(clientConnection.getClient());
        } catch (RuntimeException e) {
            onRuntimeError(e);
        }
    }

    @Override // api.manager.ApiCall
    public final void notifyCompletion(CompletionNotifier completionNotifier, boolean z) {
        // The wrapped call is tracked as a pending result, and the flag is passed through.
        completionNotifier.trackPendingResult(this.apiCall, z);
    }
}

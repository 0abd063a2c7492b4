/*
 * Base for feature-checked calls that finish a TaskCompletionSource. Subclasses implement
 * doExecute, and execute turns the exceptions it throws into task failures. Every outcome is set
 * with trySet, so a source that is already complete keeps its first result.
 */
package api.manager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

abstract class CompletableApiCall<T> extends FeatureApiCall {
    protected final TaskCompletionSource<T> completionSource;

    public CompletableApiCall(TaskCompletionSource completionSource) {
        // Every call of this kind uses feature id 4.
        super(4);
        this.completionSource = completionSource;
    }

    protected abstract void doExecute(ClientConnection<?> clientConnection) throws RemoteException;

    @Override // api.manager.ApiCall
    public final void onFailure(Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }

    @Override // api.manager.ApiCall
    public final void onRuntimeError(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override // api.manager.ApiCall
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            doExecute(clientConnection);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime exceptions go to the task unchanged, the same way onRuntimeError handles
            // them.
            this.completionSource.trySetException(e3);
        }
    }
}

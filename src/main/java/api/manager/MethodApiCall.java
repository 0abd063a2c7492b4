/*
 * Runs a TaskMethod against a connection's client and completes a TaskCompletionSource with the
 * result or an error. The method supplies the required features and the auto-resolve flag. The
 * client call itself comes from the RegistrationDispatcher held by RegisterOptions, so the method
 * must be a RegisterOptions. Completion is handed to the notifier as a tracked task.
 */
package api.manager;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class MethodApiCall<ResultT> extends FeatureApiCall {
    private final ApiExceptionMapper callback;
    private final TaskCompletionSource<ResultT> completionSource;
    private final TaskMethod<Object, ResultT> method;

    public MethodApiCall(int i, TaskMethod<Object, ResultT> taskMethod, TaskCompletionSource<ResultT> completionSource, ApiExceptionMapper callback) {
        super(i);
        this.completionSource = completionSource;
        this.method = taskMethod;
        this.callback = callback;
        // Feature id 2 combined with auto-resolve is rejected when the object is constructed.
        if (i == 2 && taskMethod.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // api.manager.ApiCall
    public final void onFailure(Status status) {
        // A null mapper throws NullPointerException here, and the task is then left incomplete.
        // Otherwise the exception is built by ApiExceptionUtil.fromStatus.
        Objects.requireNonNull(this.callback);
        this.completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
    }

    @Override // api.manager.ApiCall
    public final void onRuntimeError(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override // api.manager.FeatureApiCall
    public final boolean isAvailable(ClientConnection<?> clientConnection) {
        // Availability is the method's auto-resolve flag and does not depend on the connection.
        return this.method.shouldAutoResolveMissingFeatures();
    }

    @Override // api.manager.FeatureApiCall
    public final Feature[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        return this.method.getFeatures();
    }

    @Override // api.manager.ApiCall
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            // If the method is not a RegisterOptions, the cast throws ClassCastException. It is
            // caught below as a RuntimeException and set on the task.
            TaskMethod.RegistrationDispatcher.getCall(((RegisterOptions) this.method).options).accept(clientConnection.getClient(), this.completionSource);
        } catch (DeadObjectException e) {
            // Unlike CompletableApiCall, a DeadObjectException is rethrown without failing the
            // task first.
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors fail the task with status 19.
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.trySetException(e3);
        }
    }

    @Override // api.manager.ApiCall
    public final void notifyCompletion(CompletionNotifier completionNotifier, boolean z) {
        // The task and the flag are passed through unchanged.
        completionNotifier.trackTask(this.completionSource, z);
    }
}

package api.manager;

import M.c0_2;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * Runs a TaskMethod and delivers its result or failure to the completion source.
 */
public final class MethodApiCall<ResultT> extends FeatureApiCall {
    private final c0_2 callback;
    private final Wb.j_2<ResultT> completionSource;
    private final TaskMethod<Object, ResultT> method;

    public MethodApiCall(int i, TaskMethod<Object, ResultT> taskMethod, Wb.j_2<ResultT> completionSource, c0_2 callback) {
        super(i);
        this.completionSource = completionSource;
        this.method = taskMethod;
        this.callback = callback;
        // Feature id 2 cannot be combined with a method that should auto-resolve missing features.
        if (i == 2 && taskMethod.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // api.manager.ApiCall
    public final void onFailure(Status status) {
        // The callback must be non-null for a failure to be reported.
        Objects.requireNonNull(this.callback);
        this.completionSource.d(F5.k_2.g(status));
    }

    @Override // api.manager.ApiCall
    public final void onRuntimeError(RuntimeException runtimeException) {
        this.completionSource.d(runtimeException);
    }

    @Override // api.manager.FeatureApiCall
    public final boolean isAvailable(ClientConnection<?> clientConnection) {
        return this.method.shouldAutoResolveMissingFeatures();
    }

    @Override // api.manager.FeatureApiCall
    public final sb.c_2[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        return this.method.getFeatures();
    }

    @Override // api.manager.ApiCall
    public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            // The method must be a RegisterOptions, otherwise this cast throws ClassCastException.
            TaskMethod.RegistrationDispatcher.getCall(((RegisterOptions) this.method).options).accept((tb.a_2.e_2) clientConnection.getClient(), this.completionSource);
        } catch (DeadObjectException e) {
            // Unlike CompletableApiCall, a dead connection is rethrown without being reported
            // first.
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors become a status-19 failure through onFailure.
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.d(e3);
        }
    }

    @Override // api.manager.ApiCall
    public final void notifyCompletion(CompletionNotifier completionNotifier, boolean z) {
        completionNotifier.trackTask(this.completionSource, z);
    }
}

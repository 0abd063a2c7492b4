/*
 * Base for queued API calls. Each call holds a fixed feature id and defines how it runs against a
 * client connection, how its completion is reported, and how it receives a failure Status or a
 * runtime exception.
 */
package api.manager;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int featureId;

    public abstract void execute(ClientConnection<?> clientConnection) throws DeadObjectException;

    public abstract void notifyCompletion(CompletionNotifier completionNotifier, boolean z);

    public abstract void onFailure(Status status);

    public abstract void onRuntimeError(RuntimeException runtimeException);

    public ApiCall(int i) {
        this.featureId = i;
    }

    /**
     * Maps a remote exception to status code 19 with text such as "RemoteException: msg". A null
     * message appears as the word null.
     */
    static Status toStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }
}

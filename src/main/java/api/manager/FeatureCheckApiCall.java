/*
 * A call keyed by a FeatureKey that inspects the connection's listener map. When no holder is
 * registered under the key, the call requires no features, reports itself as unavailable and
 * completes its task with false. Its feature id is 4, from CompletableApiCall.
 */
package api.manager;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureCheckApiCall extends CompletableApiCall<Boolean> {
    public final FeatureKey<?> key;

    public FeatureCheckApiCall(FeatureKey<?> featureKey, TaskCompletionSource<Boolean> completionSource) {
        super(completionSource);
        this.key = featureKey;
    }

    @Override // api.manager.FeatureApiCall
    public final boolean isAvailable(ClientConnection<?> clientConnection) {
        FeatureHolder featureHolder = clientConnection.getListeners().get(this.key);
        // A registered holder for this key is not supported and fails.
        if (featureHolder != null) {
            throw new NullPointerException();
        }
        return false;
    }

    @Override // api.manager.FeatureApiCall
    public final Feature[] getRequiredFeatures(ClientConnection<?> clientConnection) {
        FeatureHolder featureHolder = clientConnection.getListeners().get(this.key);
        if (featureHolder != null) {
            throw new NullPointerException();
        }
        // Returns null rather than an empty array.
        return null;
    }

    @Override // api.manager.CompletableApiCall
    public final void doExecute(ClientConnection<?> clientConnection) {
        // remove drops any entry before the check, so a registered holder is gone from the map
        // even though the call then throws.
        FeatureHolder remove = clientConnection.getListeners().remove(this.key);
        if (remove != null) {
            throw new NullPointerException();
        }
        this.completionSource.trySetResult(Boolean.FALSE);
    }

    @Override // api.manager.ApiCall
    public final void notifyCompletion(CompletionNotifier completionNotifier, boolean z) {
    }
}

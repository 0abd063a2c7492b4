package api.manager;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call run as a task: the features it needs from the service, whether missing ones are resolved
 * on their own, and its method key for telemetry.
 */
public abstract class TaskMethod<A, ResultT> {
    private final Feature[] features;
    private final boolean autoResolveMissingFeatures;
    private final int methodKey;

    protected TaskMethod(Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.features = features;
        this.autoResolveMissingFeatures = features != null && autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    public boolean shouldAutoResolveMissingFeatures() {
        return autoResolveMissingFeatures;
    }

    public Feature[] getFeatures() {
        return features;
    }

    /** Holds the remote call that a registered TaskMethod runs. */
    public static final class RegistrationDispatcher {
        private final RemoteCall<Api.Client, TaskCompletionSource> call;

        RegistrationDispatcher(RemoteCall<Api.Client, TaskCompletionSource> call) {
            this.call = call;
        }

        static RemoteCall<Api.Client, TaskCompletionSource> getCall(RegistrationDispatcher dispatcher) {
            return dispatcher.call;
        }
    }
}

package api.manager;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the calls still running on a connection, tasks and pending results apart, each with
 * whether it may be retried after a reconnect.
 */
final class CompletionNotifier {
    private final Map<TaskCompletionSource<?>, Boolean> tasks = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<BaseImplementation.ApiMethodImpl<?, ?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());

    void trackTask(TaskCompletionSource<?> task, boolean retryable) {
        tasks.put(task, retryable);
    }

    void trackPendingResult(BaseImplementation.ApiMethodImpl<?, ?> pendingResult, boolean retryable) {
        pendingResults.put(pendingResult, retryable);
    }
}

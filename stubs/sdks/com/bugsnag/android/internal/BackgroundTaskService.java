// Stand-in for Bugsnag's background task service (com.bugsnag.android.internal): runs each task on the
// one background thread kept for its task type, in the order submitted. Only the members this app calls.
package com.bugsnag.android.internal;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BackgroundTaskService {
    private final Map<TaskType, ExecutorService> executors = new EnumMap<>(TaskType.class);

    public Future<?> submitTask(TaskType taskType, Runnable runnable) {
        ExecutorService executor;
        synchronized (executors) {
            executor = executors.get(taskType);
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
                executors.put(taskType, executor);
            }
        }
        return executor.submit(runnable);
    }
}

// Stand-in for Bugsnag's task types (com.bugsnag.android.internal): which background thread a task
// runs on. Only the members this app calls.
package com.bugsnag.android.internal;

public enum TaskType {
    DEFAULT
}

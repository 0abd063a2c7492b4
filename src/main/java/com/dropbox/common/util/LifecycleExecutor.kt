/*
 * Observes a LifecycleOwner as a DefaultLifecycleObserver; its resume and destroy callbacks each
 * throw NullPointerException.
 */
package com.dropbox.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleExecutor : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}

/*
 * Declares the app-scoped Dispatcher, built with no inputs, holding two untyped lists that start
 * empty.
 */
package app.dispatch2

import app.scope.AppScope
import dispatching.Dispatcher
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class TaskDispatcher(
) : Dispatcher {
    private val dispatchableTasks = mutableListOf<Any>()

    private val dependencies = mutableListOf<Any>()
}

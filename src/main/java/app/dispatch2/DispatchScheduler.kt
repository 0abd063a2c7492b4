/*
 * Declares an app-scoped scheduler holding a dispatcher, a timing source and an untyped map that
 * starts empty.
 */
package app.dispatch2

import app.scope.AppScope
import dispatching.Dispatcher
import app.devicepolicy.TimingSource
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class DispatchScheduler(
    private val dispatcher: Dispatcher,
    private val timeSource: TimingSource,
) {

    private val waitingLogins = mutableMapOf<Any, Any>()
}

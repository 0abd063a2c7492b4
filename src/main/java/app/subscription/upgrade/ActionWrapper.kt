/*
 * Wraps a no-argument action in a function object that runs it on each invoke.
 */
package app.subscription.upgrade

internal class ActionWrapper(private val wrappedAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        wrappedAction()
    }
}

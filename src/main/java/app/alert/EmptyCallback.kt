/*
 * A shared no-argument callback object whose invocation does nothing at all.
 */
package app.alert

private object EmptyCallback : () -> Unit {
    override fun invoke() {}
}

/*
 * A shared no-op callback; invoking it does nothing.
 */
package app.alert

internal object EmptyLambda : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}

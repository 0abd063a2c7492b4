/*
 * Provides one shared do-nothing () -> Unit for callbacks whose event is ignored.
 */
package app.iap

internal object NoOpCallback : () -> Unit {
    override fun invoke() {} // intentionally empty
}

/*
 * A reusable action that does nothing when invoked and returns Unit.
 */
package app.signin.ui

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}

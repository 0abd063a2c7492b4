/*
 * A single-method callback with no arguments, invoked through onReset.
 */
package app.signature.ui

fun interface ResetListener {
    fun onReset()
}

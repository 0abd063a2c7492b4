/*
 * Functional interface with a single onEvent call, so a lambda can supply it.
 */
package auth.ui

fun interface LoginScreenInjector {
    fun onEvent()
}

/*
 * Tells whether sign-in is currently enabled; GoogleSignInGate implements it.
 */
package app.di.factories

interface SignInGate {
    fun isEnabled(): Boolean
}

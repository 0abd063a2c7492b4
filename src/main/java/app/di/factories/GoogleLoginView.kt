/*
 * Tracking hooks for the Google sign-in and sign-up flows; sign-in failures are reported as
 * GoogleLoginResult, sign-up failures as GoogleLoginFailure, and success hooks take the user id.
 */
package app.di.factories

interface GoogleLoginView {
    fun trackMarketingOptInChecked(checked: Boolean)
    fun trackTosChecked(checked: Boolean)
    fun trackSignUpInitiated()
    fun trackSignUpSucceeded(userId: String)
    fun trackSignUpPageRendered(oneTap: Boolean)
    fun trackSignInSucceeded(userId: String)
    fun trackSignInFailed(result: GoogleLoginResult)
    /**
     * trackSignUpFailed takes GoogleLoginFailure, the error type of sign-up and loginRemote.
     */
    fun trackSignUpFailed(result: GoogleLoginFailure)
    fun trackSignInInitiated()
}

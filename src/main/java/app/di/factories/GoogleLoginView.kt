package app.di.factories

interface GoogleLoginView {
    fun showProgress(show: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun showSignIn()
    fun trackSignUpSucceeded(userId: String)
    fun setSignUpVisible(visible: Boolean)
    fun trackSignInSucceeded(userId: String)
    fun showResult(result: GoogleLoginResult)
    /**
     * showFailure takes GoogleLoginFailure, the error type of sign-up and loginRemote.
     */
    fun showFailure(result: GoogleLoginFailure)
    fun dismiss()
}

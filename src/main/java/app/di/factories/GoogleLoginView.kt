package app.di.factories

interface GoogleLoginView {
    fun showProgress(show: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun showSignIn()
    fun showEmail(email: String)
    fun setSignUpVisible(visible: Boolean)
    fun showError(message: String)
    fun showResult(result: GoogleLoginResult)
    /**
     * showFailure takes GoogleLoginFailure, the error type of sign-up and loginRemote.
     */
    fun showFailure(result: GoogleLoginFailure)
    fun dismiss()
}

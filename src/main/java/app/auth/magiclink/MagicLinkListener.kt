/*
 * Receives user actions such as resend, open email and continue, plus errors tagged with a
 * MagicLinkError.
 */
package app.auth.magiclink

interface MagicLinkListener {

    fun onResendClicked()

    fun onOpenEmailClicked()

    fun onUseDifferentAccount()

    fun onContinueClicked()

    fun onEmailChanged(email: String)

    fun onError(exception: Exception?, error: MagicLinkError)
}

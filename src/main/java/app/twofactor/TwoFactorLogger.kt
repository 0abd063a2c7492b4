/*
 * Records analytics for each step of the two-factor screen.
 */
package app.twofactor

interface TwoFactorLogger {
    fun logScreenViewed()

    fun logResendClicked()

    fun logHelpClicked()

    fun logUserIdentified(userId: String)

    fun logCodeSent()

    fun logFailure()
}

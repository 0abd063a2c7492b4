/*
 * Contract for recording account manager framework exceptions and failed add-account attempts.
 */
package app.analytics2

import app.analytics.events.AccountManagerFailureMode

interface AccountEventLogger {
    fun logAccountEvent(exceptionSimpleName: String?)

    fun logAddAccountsFailure(id: String, addAccountsFailureMode: AccountManagerFailureMode)
}

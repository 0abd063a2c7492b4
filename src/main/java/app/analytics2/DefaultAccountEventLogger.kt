/*
 * Implements AccountEventLogger by building one analytics event per call, filling its fields from
 * the arguments and writing it to the sink given at construction.
 */
package app.analytics2

import app.analytics.events.AccountManagerFailureMode
import app.analytics.events.AndroidAccountManagerAddAccountFailed
import app.analytics.events.AndroidAccountManagerFrameworkException
import analytics.events.EventSink

class DefaultAccountEventLogger(private val eventSender: EventSink?) : AccountEventLogger {
    override fun logAddAccountsFailure(id: String, addAccountsFailureMode: AccountManagerFailureMode) {
        val addAccountFailed = AndroidAccountManagerAddAccountFailed()
        addAccountFailed.setId(id)
        addAccountFailed.setFailureMode(addAccountsFailureMode)
        addAccountFailed.writeTo(eventSender)
    }

    /**
     * The simple name may be null; it is stored as given, without a check.
     */
    override fun logAccountEvent(exceptionSimpleName: String?) {
        val frameworkException = AndroidAccountManagerFrameworkException()
        frameworkException.setExceptionSimpleName(exceptionSimpleName)
        frameworkException.writeTo(eventSender)
    }
}

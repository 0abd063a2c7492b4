/*
 * Implements EventLogger by turning each call into one account analytics event and writing it to
 * the sink passed in. The event recorded is set by the class built in each body, not by the method
 * name, so check that pairing before changing a caller. Failure methods store the exception's
 * simple class name; for example, an IllegalStateException is recorded as "IllegalStateException".
 */
package app.analytics2

import app.analytics.AddAccountFailureEvent
import app.analytics.AddAccountSuccessEvent
import app.analytics.ClearAllAccountsFailureEvent
import app.analytics.ClearAllAccountsSuccessEvent
import app.analytics.GetAccountsFailureEvent
import app.analytics.RemoveAccountFailureEvent
import app.analytics.RemoveAccountSuccessEvent
import app.analytics.UpdateAccountFailureEvent
import analytics.events.EventSink

class DefaultEventLogger(private val eventSender: EventSink?) : EventLogger {
    /**
     * Records an add-account failure for id.
     */
    override fun logErrorWithId(id: String, exception: Exception?) {
        val accountFailure: AddAccountFailureEvent = AddAccountFailureEvent()
        accountFailure.setId(id)
        // A null exception throws NullPointerException here, before writeTo, so no event is sent;
        // the same holds in every method that reads exception.
        accountFailure.setFailureDescription(exception!!.javaClass.simpleName)
        accountFailure.writeTo(this.eventSender)
    }

    /**
     * Records a remove-account failure for id.
     */
    override fun logFailedWithId(id: String, exception: Exception?) {
        val accountFailure: RemoveAccountFailureEvent = RemoveAccountFailureEvent()
        accountFailure.setId(id)
        accountFailure.setFailureDescription(exception!!.javaClass.simpleName)
        accountFailure.writeTo(this.eventSender)
    }

    /**
     * Records a remove-account success for id.
     */
    override fun logEvent(id: String) {
        val accountSuccess: RemoveAccountSuccessEvent = RemoveAccountSuccessEvent()
        accountSuccess.setId(id)
        accountSuccess.writeTo(this.eventSender)
    }

    /**
     * Records a clear-all-accounts failure, which carries no id.
     */
    override fun logError(exception: Exception?) {
        val accountFailure: ClearAllAccountsFailureEvent = ClearAllAccountsFailureEvent()
        accountFailure.setFailureDescription(exception!!.javaClass.simpleName)
        accountFailure.writeTo(this.eventSender)
    }

    /**
     * Records an add-account success for id.
     */
    override fun logIdEvent(id: String) {
        val accountSuccess: AddAccountSuccessEvent = AddAccountSuccessEvent()
        accountSuccess.setId(id)
        accountSuccess.writeTo(this.eventSender)
    }

    /**
     * Clear-all-accounts success has no fields to set, so the event is written as soon as it is
     * built.
     */
    override fun logSimpleEvent() {
        ClearAllAccountsSuccessEvent().writeTo(this.eventSender)
    }

    /**
     * Records a get-accounts failure, which carries no id.
     */
    override fun logExceptionOnly(exception: Exception?) {
        val accountFailure: GetAccountsFailureEvent = GetAccountsFailureEvent()
        accountFailure.setFailureDescription(exception!!.javaClass.simpleName)
        accountFailure.writeTo(this.eventSender)
    }

    /**
     * Records an update-account failure; isEmailUpdate is stored alongside id and the exception
     * name.
     */
    override fun logErrorWithFlag(id: String, exception: Exception?, isEmailUpdate: Boolean) {
        val accountFailure: UpdateAccountFailureEvent = UpdateAccountFailureEvent()
        accountFailure.setId(id)
        accountFailure.setFailureDescription(exception!!.javaClass.simpleName)
        accountFailure.setIsEmailUpdate(isEmailUpdate)
        accountFailure.writeTo(this.eventSender)
    }
}

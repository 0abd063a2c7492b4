package app.analytics

import analytics.events.EventBase

/**
 * Tracks remove account operation failure
 * from AccountManagerStore.
 */
class RemoveAccountFailureEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.remove_account_failure"
        const val KEY_ID: String = "id"
        const val KEY_FAILURE_DESCRIPTION: String = "failure_description"
    }

    /**
     * Set the account id.
     */
    fun setId(id: String) {
        putValue(KEY_ID, id)
    }

    /**
     * Set the error response on failed attempt
     * to remove a user account from AccountManagerStore.
     */
    fun setFailureDescription(failureDescription: String?) {
        // A null description is passed through. Id and description are set separately, so either
        // is absent if its setter is never called.
        putValue(KEY_FAILURE_DESCRIPTION, failureDescription)
    }
}

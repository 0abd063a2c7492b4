package app.analytics

import analytics.events.EventBase

/**
 * Tracks a failed attempt to add an account to AccountManagerStore.
 */
class AddAccountFailureEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.add_account_failure"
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
     * Set the error response from account creation attempt.
     */
    fun setFailureDescription(failureDescription: String?) {
        // A null description is passed on unchanged, unlike the id, which the signature requires
        // to be non-null.
        putValue(KEY_FAILURE_DESCRIPTION, failureDescription)
    }
}

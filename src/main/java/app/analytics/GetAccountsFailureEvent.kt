package app.analytics

import analytics.events.EventBase

/**
 * Tracks failures encountered when retrieving accounts
 * from the AccountManagerStore.
 */
class GetAccountsFailureEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.get_accounts_failure"
        const val KEY_FAILURE_DESCRIPTION: String = "failure_description"
    }

    /**
     * Set the error response from get account operation.
     */
    fun setFailureDescription(failureDescription: String?) {
        // The description may be null. It is stored under the same key as the other account
        // failure events.
        putValue(KEY_FAILURE_DESCRIPTION, failureDescription)
    }
}

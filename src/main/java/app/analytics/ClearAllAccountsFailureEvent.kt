package app.analytics

import analytics.events.EventBase

/**
 * Tracks operation failure when clearing off all accounts
 * from AccountManagerStore.
 */
class ClearAllAccountsFailureEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.clear_all_accounts_failure"
        const val KEY_FAILURE_DESCRIPTION: String = "failure_description"
    }

    /**
     * Set the error response from failed attempt operation.
     */
    fun setFailureDescription(failureDescription: String?) {
        // There is no id key because clearing covers every account. Only the description is
        // recorded, and it may be null.
        putValue(KEY_FAILURE_DESCRIPTION, failureDescription)
    }
}

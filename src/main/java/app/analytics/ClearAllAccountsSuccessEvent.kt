package app.analytics

import analytics.events.EventBase

/**
 * Tracks operation success of clearing off all accounts
 * in AccountManagerStore.
 */
class ClearAllAccountsSuccessEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        /**
         * Carries no values; the event name alone records the success.
         */
        const val EVENT_NAME: String = "account_manager_store.clear_all_accounts_success"
    }
}

package app.analytics

import analytics.events.EventBase

/**
 * Tracks remove account operation success
 * from AccountManagerStore.
 */
class RemoveAccountSuccessEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.remove_account_success"
        /**
         * Same "id" key as RemoveAccountFailureEvent, so both outcomes share the id field.
         */
        const val KEY_ID: String = "id"
    }

    /**
     * Set the account id.
     */
    fun setId(id: String) {
        putValue(KEY_ID, id)
    }
}

package app.analytics

import analytics.events.EventBase

/**
 * Tracks account update operation failure
 * to AccountManagerStore.
 */
class UpdateAccountFailureEvent() :
    EventBase(EVENT_NAME, listOf(), false) {
    companion object {
        const val EVENT_NAME: String = "account_manager_store.update_account_failure"
        const val KEY_ID: String = "id"
        const val KEY_IS_EMAIL_UPDATE: String = "is_email_update"
        const val KEY_FAILURE_DESCRIPTION: String = "failure_description"
    }

    /**
     * Set the account id.
     */
    fun setId(id: String) {
        putValue(KEY_ID, id)
    }

    /**
     * Set the email update status.
     */
    fun setIsEmailUpdate(isEmailUpdate: Boolean) {
        // The flag is stored as the string "true" or "false", matching the string values the other
        // setters pass.
        putValue(KEY_IS_EMAIL_UPDATE, isEmailUpdate.toString())
    }

    /**
     * Set the error response on failed attempt
     * to update user account on AccountManagerStore.
     */
    fun setFailureDescription(failureDescription: String?) {
        putValue(KEY_FAILURE_DESCRIPTION, failureDescription)
    }
}

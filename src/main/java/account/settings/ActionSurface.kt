package account.settings

/**
 * Refers to the surface where an action occurred within the Account Settings UI
 */
enum class ActionSurface {
    /**
     * Action originated from the account settings page
     */
    ACCOUNT_SETTINGS,

    /**
     * Action originated from the Delete Account Survey
     */
    DELETE_ACCOUNT_SURVEY,

    /**
     * Action originated from the Delete Account Paid Account surface
     */
    DELETE_ACCOUNT_PAID_ACCOUNT,

    /**
     * Action originated from the Delete Account Submission surface
     */
    DELETE_ACCOUNT_SUBMISSION
}

package app.resources6

/**
 * Result of the account picker (account.ui.AccountSelectionContract): the converted user id, or
 * cancelled.
 */
sealed interface Callback {
    data class Success(val userId: String) : Callback

    object Cancelled : Callback
}

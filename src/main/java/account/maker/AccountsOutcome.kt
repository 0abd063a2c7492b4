/*
 * Four states: UnknownError carrying its Exception, plus the Empty, Loading and Idle singletons.
 */
package account.maker

sealed class AccountsOutcome {
    data class UnknownError(
        val exception: Exception
    ): AccountsOutcome()

    object Empty: AccountsOutcome()

    object Loading: AccountsOutcome()
    object Idle: AccountsOutcome()
}

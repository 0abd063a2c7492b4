/*
 * Sealed set of failure cases; NetworkError carries a RateLimitException2 and UnknownError a plain
 * Exception.
 */
package account.maker

import api.client.RateLimitException2

sealed class AccountsFailure {
    object Offline: AccountsFailure()
    data class NetworkError(val e: RateLimitException2): AccountsFailure()
    object Timeout: AccountsFailure()
    object Cancelled: AccountsFailure()
    data class UnknownError(val e: Exception): AccountsFailure()
}

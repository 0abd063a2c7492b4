/*
 * Outcome of one app-account operation: success carrying the account, an empty result, a
 * RateLimitException2 network error, or an unexpected error whose throwable may be null.
 */
package account.maker

import api.client.RateLimitException2

public sealed class AccountResult<out T : Account2> {

    /**
     * @property appAccount The resulting app account.
     */
    public data class AccountSuccess<out T : Account2>(
        val appAccount: T
    ) : AccountResult<T>()

    public object AccountEmpty : AccountResult<Nothing>()

    public data class AccountNetworkError(
        val error: RateLimitException2
    ) : AccountResult<Nothing>()

    public data class AccountUnexpectedError(val throwable: Throwable?) : AccountResult<Nothing>()
}

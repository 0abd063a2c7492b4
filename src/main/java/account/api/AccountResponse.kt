package account.api

import account.model.Account
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API response for account responses
 *
 * @property account  Account account
 */

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.account.response.AccountResponse")
data class AccountResponse(
    val account: Account
)

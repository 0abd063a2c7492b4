/*
 * Gets the account out of an account response, as a function value.
 */
package app.hellosign

import account.api.AccountResponse
import account.model.Account

object UnwrapResponseLambda : (AccountResponse) -> Account {
	override fun invoke(response: AccountResponse): Account {
		return response.account
	}
}

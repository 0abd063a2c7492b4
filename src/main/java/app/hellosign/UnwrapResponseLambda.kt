package app.hellosign

import account.api.AccountResponse
import app.coroutines.CoroutineYield

object UnwrapResponseLambda : (AccountResponse) -> Account {
	override fun invoke(response: AccountResponse): Account {
		// Only the nested account is mapped; other response fields are not used.
		return CoroutineYield.mapAccount(response.account)
	}
}

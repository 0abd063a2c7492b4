/*
 * Closed set of account-creation outcomes, where Error holds a string resource id as its message
 * plus an optional cause.
 */
package app.account2

sealed class CreateAccountResult {
	data class Success(val userId: String) : CreateAccountResult()
	data class RequiresRecaptcha(val username: String, val recaptchaSiteKey: String) :
		CreateAccountResult()

	data class AccountAlreadyExists(val username: String) : CreateAccountResult()
	data class Error(val message: Int, val throwable: Throwable?) : CreateAccountResult()
}

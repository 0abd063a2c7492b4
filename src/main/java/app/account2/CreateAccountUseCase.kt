/*
 * Suspending contract that creates an account from signup fields and returns a
 * CreateAccountResult.
 */
package app.account2

interface CreateAccountUseCase {
	suspend fun createAccount(
		username: String,
		password: String,
		email: String,
		displayName: String,
		subscribeForProductUpdates: Boolean,
		referralCode: String?,
	): CreateAccountResult
}

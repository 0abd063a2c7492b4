/*
 * Declares suspending account operations that report sealed results, and flows that watch one
 * account by email or list all.
 */
package app.accounts

import kotlinx.coroutines.flow.Flow

interface AccountRepository<T : Account2> {

    suspend fun addAccount(account: T): AddAccountResult

    suspend fun authenticate(accessToken: String, forceInitialize: Boolean): AuthResult

    suspend fun updateAccount(newAccount: T): UpdateResult

    suspend fun deleteAccount(): DeleteResult

    fun watchAccount(email: String): Flow<AccountResult<T>>

    fun observeAccounts(): Flow<AccountsResult<T>>
}

package app.accounts

import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.flow.u_2

/**
 * Outcomes of each operation come back as sealed result types rather than thrown exceptions.
 */
interface AccountRepository<T : Account2> {

    suspend fun addAccount(account: T): AddAccountResult

    suspend fun authenticate(accessToken: String, forceInitialize: Boolean): AuthResult

    suspend fun updateAccount(newAccount: Account2): UpdateResult

    suspend fun deleteAccount(): DeleteResult

    fun watchAccount(email: String): u_2

    fun observeAccounts(): f_2<AccountsResult<T>>
}

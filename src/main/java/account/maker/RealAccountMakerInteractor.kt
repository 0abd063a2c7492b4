/*
 * Keeps an app-account repository in step with the master account store (masterStore), using a
 * token service to refresh accounts and to exchange a master session for an app token. Collecting
 * observeAccounts first runs a one-time integrity sweep of both stores under a mutex. After that,
 * it maps each selection list from the master store into an AccountsResult. authenticate either
 * links an existing master account or fetches one, converts it into an app account through the
 * token exchange, and stores the result. The refresh methods map each repository and token-service
 * outcome onto AccountsOutcome or AccountsFailure values, and log most failures through
 * eventLogger.
 */
package account.maker

import dorrara.repository.AccountMakerRepository
import dorrara.repository.ExchangeTokenResult
import dorrara.repository.FetchAccountResult
import app.accounts.AccountRepository
import app.auth6.AuthHeaderBuilder
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.base.http.Oauth2AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RealAccountMakerInteractor<T : Account2>(
    private val masterStore: AccountMakerInteractor<T>,
    private val accountRepository: AccountRepository<T>,
    private val tokenService: AccountMakerRepository<T>,
    private val eventLogger: AccountEventLogger
) : AccountDataSource<T> {
    /**
     * Gates the integrity sweep in syncAccounts so it runs at most once per instance after it
     * completes. It is only read and written while mutex is held.
     */
    private var authEnabled = true

    /**
     * Serializes syncAccounts, so concurrent collectors of observeAccounts cannot both run the
     * sweep. Mutex(false) starts unlocked.
     */
    private val mutex = Mutex(false)

    /**
     * onStart runs the sweep before the first selection list is mapped, on every collection. Once
     * authEnabled is false, later collections skip the sweep. distinctUntilChanged drops a result
     * equal to the one just emitted, so identical successive lists from the master store reach the
     * collector once.
     */
    override fun observeAccounts(): Flow<AccountsResult<T>> {
        return masterStore.observeState()
            .run { AuthStateFlow<T>(this) }
            .onStart { syncAccounts() }
            .distinctUntilChanged()
    }

    override suspend fun authenticate(
        userId: String,
        authHeaderBuilder: AuthHeaderBuilder,
        newAccount2URL: String
    ): AccountResult<T> {
        // A master account that exists is linked, and converted only if no app account exists yet.
        // A missing one is fetched with the caller's header builder, then converted and stored. A
        // lookup failure is logged and returned as an unexpected error.
        return when (val result = masterStore.getAppAccount(userId)) {
            is app.accounts.AccountResult.Success -> linkAppAccount(
                result.account,
                newAccount2URL
            )
            is app.accounts.AccountResult.NotFound -> addAndConvertMasterAccountInternal(
                userId,
                authHeaderBuilder,
                newAccount2URL
            )
            is app.accounts.AccountResult.Failure -> {
                eventLogger.logError(userId, result.exception)
                AccountResult.AccountUnexpectedError(result.exception)
            }
        }
    }

    override suspend fun fetchAccount(userId: String): AccountsOutcome {
        // Returns Empty when the app repository has no account for userId; a lookup failure is
        // treated the same way.
        val account1 = getAppAccountOrNull(userId) ?: return AccountsOutcome.Empty

        // The revocation result is not inspected, so the master refresh and the authenticate call
        // below still run whatever it returns.
        tokenService.revokeToken(account1.userId, account1.session)

        val masterAccountResult = updateMasterAccount(userId)
        // Only Timeout, which updateMasterAccount returns on an invalid master token, stops here
        // with Loading. Every other refresh outcome, errors included, falls through to
        // authenticate.
        if (masterAccountResult == AccountsFailure.Timeout) {
            return AccountsOutcome.Loading
        }

        // Authenticated maps to Empty, Denied to Idle, and Failure to UnknownError carrying its
        // exception.
        return when (val result = accountRepository.authenticate(userId, false)) {
            is app.accounts.AuthResult.Authenticated -> AccountsOutcome.Empty
            is app.accounts.AuthResult.Denied -> AccountsOutcome.Idle
            is app.accounts.AuthResult.Failure -> AccountsOutcome.UnknownError(result.exception)
        }
    }

    override suspend fun checkAccountStatus(userId: String): AccountsFailure {
        // first() takes the current value of the watch flow and stops collecting, so this reads
        // one snapshot of the app account.
        val account1 = accountRepository.watchAccount(userId).first()

        if (account1 !is app.accounts.AccountResult.Success) {
            eventLogger.logResult(userId, account1)
            // After the smart cast only NotFound and Failure remain, so this when is exhaustive.
            // NotFound maps to Offline, and Failure maps to UnknownError.
            return when (account1) {
                app.accounts.AccountResult.NotFound -> AccountsFailure.Offline
                is app.accounts.AccountResult.Failure -> AccountsFailure.UnknownError(account1.exception)
            }
        }

        // Refreshes the app account with its own stored session. Success is written back:
        // Unchanged gives Cancelled, Updated is logged and gives Offline, and a write failure is
        // logged and gives UnknownError.
        return when (val result = tokenService.fetchUpdatedAppAccount(
            account1.account.userId,
            account1.account.session
        )) {
            is FetchAccountResult.Success -> {
                when (val updatedResult = accountRepository.updateAccount(result.account)) {
                    is app.accounts.UpdateResult.Unchanged -> AccountsFailure.Cancelled
                    is app.accounts.UpdateResult.Updated -> {
                        eventLogger.logResult(userId, updatedResult)
                        AccountsFailure.Offline
                    }
                    is app.accounts.UpdateResult.Failure -> {
                        eventLogger.logResult(userId, updatedResult)
                        AccountsFailure.UnknownError(updatedResult.exception)
                    }
                }
            }
            is FetchAccountResult.InvalidTokenError -> {
                eventLogger.logResult(userId, result)
                // The authenticate result is ignored; the caller still receives UnknownError
                // carrying the token error.
                accountRepository.authenticate(userId, false)
                AccountsFailure.UnknownError(result.error)
            }
            is FetchAccountResult.NetworkError -> AccountsFailure.NetworkError(result.error)
            is FetchAccountResult.DbxError -> {
                eventLogger.logResult(userId, result.error)
                AccountsFailure.UnknownError(result.error)
            }
        }
    }

    override suspend fun clearSession() {
        // Refreshes each master account returned by the integrity call, one at a time in list
        // order, using each pair's first element as the user id. Per-account results are
        // discarded, and nothing runs unless the integrity call succeeds.
        val masterAccounts = masterStore.ensureAccountIntegrity()
        if (masterAccounts !is app.accounts.AccountsResult.Success) return

        masterAccounts.accounts.forEach {
            updateMasterAccount(it.first)
        }
    }

    override suspend fun linkAppAccount(masterAccount: MasterAccount, newAccount2URL: String): AccountResult<T> {
        val account1 = accountRepository.watchAccount(masterAccount.userId).first()

        // An app account that already exists is returned as is, without any token exchange.
        if (account1 is app.accounts.AccountResult.Success) return AccountResult.AccountSuccess(account1.account)
        if (account1 is app.accounts.AccountResult.Failure) {
            // A repository failure calls authenticate(userId, false) and returns an unexpected
            // error, so only NotFound reaches the conversion below.
            accountRepository.authenticate(masterAccount.userId, false)
            return AccountResult.AccountUnexpectedError(account1.exception)
        }

        return when (val result = convertToAppAccount(masterAccount, newAccount2URL)) {
            is AccountResult.AccountSuccess -> {
                // Duplicate and Invalid add results are logged and become an unexpected error with
                // a null throwable, while Failure keeps its exception.
                val accountResult = accountRepository.addAccount(result.appAccount)
                when (accountResult) {
                    is app.accounts.AddAccountResult.Added -> AccountResult.AccountSuccess(result.appAccount)
                    is app.accounts.AddAccountResult.Duplicate,
                    is app.accounts.AddAccountResult.Invalid -> {
                        eventLogger.logConversionResult(masterAccount.userId, accountResult)
                        AccountResult.AccountUnexpectedError(null)
                    }
                    is app.accounts.AddAccountResult.Failure -> {
                        eventLogger.logConversionResult(masterAccount.userId, accountResult)
                        AccountResult.AccountUnexpectedError(accountResult.exception)
                    }
                }
            }
            is AccountResult.AccountEmpty -> {
                // A refused token exchange calls getMasterAccount for the user, logs the result
                // and returns AccountEmpty.
                masterStore.getMasterAccount(masterAccount.userId)
                eventLogger.logConversionResult(masterAccount.userId, result)
                AccountResult.AccountEmpty
            }
            is AccountResult.AccountNetworkError -> {
                // The network and unexpected branches log the conversion result, then rebuild the
                // same variant around its error.
                eventLogger.logConversionResult(masterAccount.userId, result)
                AccountResult.AccountNetworkError(result.error)
            }
            is AccountResult.AccountUnexpectedError -> {
                eventLogger.logConversionResult(masterAccount.userId, result)
                AccountResult.AccountUnexpectedError(result.throwable)
            }
        }
    }

    private suspend fun addAndConvertMasterAccountInternal(
        userId: String,
        authHeaderBuilder: AuthHeaderBuilder,
        newAccount2URL: String
    ): AccountResult<T> {
        // Unlike linkAppAccount, the master account is fetched with the header builder, and app
        // and master accounts are stored together in one call. Conversion failures are passed
        // through here without logging. Only the storage error and DbxError are logged.
        return when (val result = tokenService.fetchUpdatedMasterAccount(
            userId,
            authHeaderBuilder
        )) {
            is FetchAccountResult.Success -> {
                val masterAccount = result.account

                return when (val converted = convertToAppAccount(masterAccount, newAccount2URL)) {
                    is AccountResult.AccountSuccess -> {
                        when (val added = masterStore.addAppAccountAndMasterAccount(
                            converted.appAccount,
                            masterAccount
                        )) {
                            is AddAccountResult.AddAccountAdded -> AccountResult.AccountSuccess(
                                converted.appAccount
                            )
                            is AddAccountResult.AddAccountCancelled,
                            is AddAccountResult.AddAccountDuplicate -> AccountResult.AccountUnexpectedError(
                                null
                            )
                            is AddAccountResult.AddAccountUnexpectedError -> {
                                eventLogger.logError(userId, added.exception)
                                AccountResult.AccountUnexpectedError(added.exception)
                            }
                        }
                    }
                    is AccountResult.AccountEmpty -> AccountResult.AccountEmpty
                    is AccountResult.AccountNetworkError -> AccountResult.AccountNetworkError(
                        converted.error
                    )
                    is AccountResult.AccountUnexpectedError -> AccountResult.AccountUnexpectedError(
                        converted.throwable
                    )
                }
            }
            is FetchAccountResult.NetworkError -> AccountResult.AccountUnexpectedError(result.error)
            is FetchAccountResult.InvalidTokenError -> AccountResult.AccountUnexpectedError(result.error)
            is FetchAccountResult.DbxError -> {
                eventLogger.logError(userId, result.error)
                AccountResult.AccountUnexpectedError(result.error)
            }
        }
    }

    // exchange master account token for app account token to fetch app account data
    private suspend fun convertToAppAccount(
        masterAccount: MasterAccount,
        newAccount2URL: String
    ): AccountResult<T> {
        // Converts in two steps: exchange the master session for a token tied to newAccount2URL,
        // then fetch the app account with that token. A refused exchange becomes AccountEmpty, and
        // an exchange network error becomes AccountNetworkError. Every failure of the second
        // fetch, network errors included, becomes AccountUnexpectedError. A network fault is
        // therefore only reported as such when it happens during the exchange.
        return when (val newTokenResult =
            tokenService.exchangeToken(
                masterAccount.userId,
                masterAccount.session,
                newAccount2URL
            )) {
            is ExchangeTokenResult.Success -> {
                when (val fetchAccountResult = tokenService.fetchUpdatedAppAccount(
                    masterAccount.userId,
                    newTokenResult.token
                )) {
                    is FetchAccountResult.Success -> AccountResult.AccountSuccess(fetchAccountResult.account)
                    is FetchAccountResult.NetworkError -> AccountResult.AccountUnexpectedError(
                        fetchAccountResult.error
                    )
                    is FetchAccountResult.DbxError -> AccountResult.AccountUnexpectedError(
                        fetchAccountResult.error
                    )
                    is FetchAccountResult.InvalidTokenError -> AccountResult.AccountUnexpectedError(
                        fetchAccountResult.error
                    )
                }
            }
            is ExchangeTokenResult.TokenExchangeError -> AccountResult.AccountEmpty
            is ExchangeTokenResult.NetworkError -> AccountResult.AccountNetworkError(newTokenResult.error)
            is ExchangeTokenResult.DbxError -> AccountResult.AccountUnexpectedError(newTokenResult.error)
        }
    }

    private suspend fun updateMasterAccount(userId: String): AccountsFailure {
        // Looks up the master account by the app-account lookup call on masterStore. NotFound maps
        // to Offline, and Failure maps to UnknownError.
        val result = masterStore.getAppAccount(userId)
        if (result !is app.accounts.AccountResult.Success) {
            return when (result) {
                app.accounts.AccountResult.NotFound -> AccountsFailure.Offline
                is app.accounts.AccountResult.Failure -> {
                    AccountsFailure.UnknownError(result.exception)
                }
            }
        }

        val masterAccount = result.account

        // Refreshes the master account with its stored session and writes it back through
        // linkMasterAccount. Unchanged gives Cancelled, Updated is logged and gives Offline, and a
        // write failure gives UnknownError.
        return when (val fetchResult = tokenService.fetchUpdatedMasterAccount(
            masterAccount.userId,
            masterAccount.session
        )) {
            is FetchAccountResult.Success -> {
                when (val updatedResult = masterStore.linkMasterAccount(fetchResult.account)) {
                    is app.accounts.UpdateResult.Unchanged -> AccountsFailure.Cancelled
                    is app.accounts.UpdateResult.Updated -> {
                        eventLogger.logMasterAccountUpdateResult(userId, updatedResult)
                        AccountsFailure.Offline
                    }
                    is app.accounts.UpdateResult.Failure -> AccountsFailure.UnknownError(
                        updatedResult.exception
                    )
                }
            }
            is FetchAccountResult.InvalidTokenError -> {
                // An invalid master token calls getMasterAccount and returns Timeout, which
                // fetchAccount turns into Loading.
                masterStore.getMasterAccount(userId)
                AccountsFailure.Timeout
            }
            is FetchAccountResult.DbxError -> AccountsFailure.UnknownError(fetchResult.error)
            is FetchAccountResult.NetworkError -> AccountsFailure.NetworkError(fetchResult.error)
        }
    }

    private suspend fun getAppAccountOrNull(userId: String): Account2? {
        // Any non-success result, NotFound or Failure, becomes null, so callers cannot distinguish
        // a missing account from a failed read.
        return when (val result = accountRepository.watchAccount(userId).first()) {
            is app.accounts.AccountResult.Success -> result.account
            else -> null
        }
    }

    private suspend fun syncAccounts() {
        mutex.withLock {
            // withLock is inline, so this return exits syncAccounts and releases the lock. A
            // collector that waited on the lock while another ran the sweep returns here
            // immediately.
            if (!authEnabled) return

            // check app accounts integrity
            when (val appAccounts = accountRepository.observeAccounts().first()) {
                is app.accounts.AccountsResult.Success -> {
                    if (hasMissingCredentials(appAccounts.accounts)) {
                        eventLogger.logFailure(
                            sourceType = AccountEventLogger.AccountSourceType.APP_ACCOUNT,
                            throwable = IllegalStateException("Missing user id or token")
                        )
                        accountRepository.deleteAccount()
                    }
                }

                is app.accounts.AccountsResult.Failure -> {
                    eventLogger.logFailure(
                        AccountEventLogger.AccountSourceType.APP_ACCOUNT,
                        appAccounts.exception
                    )
                    accountRepository.deleteAccount()
                }

            }

            // check master accounts integrity
            when (val masterAccounts = masterStore.ensureAccountIntegrity()) {
                is app.accounts.AccountsResult.Success -> {
                    if (hasMissingCredentials(masterAccounts.accounts)) {
                        eventLogger.logFailure(
                            AccountEventLogger.AccountSourceType.MASTER_ACCOUNT,
                            IllegalStateException("Missing user id or token")
                        )

                        masterStore.loadAccounts()
                    }
                }

                is app.accounts.AccountsResult.Failure -> {
                    eventLogger.logFailure(
                        AccountEventLogger.AccountSourceType.MASTER_ACCOUNT,
                        masterAccounts.exception
                    )

                    masterStore.loadAccounts()
                }
            }

            // Set only after both checks finish. If any call above throws, withLock still unlocks,
            // the flag stays true, and the next collection repeats the sweep.
            authEnabled = false
        }
    }

    private fun hasMissingCredentials(accounts: List<Pair<String, Account2>>): Boolean {
        // Stops at the first pair whose id is null or empty, or whose session is an
        // Oauth2AccessToken with an empty access token, or an AccessTokenPair with an empty key or
        // secret. Sessions of any other type pass unchecked. For example, [("u1", OAuth2 "abc"),
        // ("", any)] returns true on the second pair, and an empty list returns false.
        accounts.forEach {
            if (it.first.isNullOrEmpty()) return true
            when (val auth = it.second.session) {
                is Oauth2AccessToken -> {
                    if (auth.accessToken.isNullOrEmpty()) return true
                }
                is AccessTokenPair -> {
                    if (auth.key.isNullOrEmpty() || auth.secret.isNullOrEmpty()) return true
                }
            }
        }

        return false
    }

    /**
     * Holds no state of its own. Each collection wraps the collector in a new AuthStateMapper, so
     * every collector gets its own mapping.
     */
    private class AuthStateFlow<T : Account2>(private val flow: Flow<List<AccountSelection<T>>>) :
        Flow<AccountsResult<T>> {
        override suspend fun collect(collector: FlowCollector<AccountsResult<T>>) {
            flow.collect(AuthStateMapper(collector))
        }
    }

    private class AuthStateMapper<T : Account2>(private val collector: FlowCollector<AccountsResult<T>>) :
        FlowCollector<List<AccountSelection<T>>> {
        override suspend fun emit(value: List<AccountSelection<T>>) {
            // Both and AppOnly entries add their app account, and MasterOnly entries add their
            // master account. Sets merge equal entries, so duplicates in one list count once.
            val newValue = mutableSetOf<T>()
            val unclaimedMasterAccounts = mutableSetOf<MasterAccount>()

            value.forEach {
                when (it) {
                    is AccountSelection.Both -> newValue.add(it.appAccount)
                    is AccountSelection.AppOnly -> newValue.add(it.appAccount)
                    is AccountSelection.MasterOnly -> unclaimedMasterAccounts.add(it.masterAccount)
                }
            }

            // [] gives NoAccounts, and [MasterOnly(m)] gives NoAppAccount({m}). [AppOnly(a)] gives
            // AppAccounts({a}), and [Both(a), MasterOnly(m)] gives AppAccountWithLeftover({a},
            // {m}).
            val result: AccountsResult<T> = when {
                newValue.isEmpty() && unclaimedMasterAccounts.isEmpty() -> AccountsResult.NoAccounts
                newValue.isEmpty() -> AccountsResult.NoAppAccount(unclaimedMasterAccounts)
                unclaimedMasterAccounts.isEmpty() -> AccountsResult.AppAccounts(newValue)
                else -> AccountsResult.AppAccountWithLeftover(newValue, unclaimedMasterAccounts)
            }

            collector.emit(result)
        }
    }
}

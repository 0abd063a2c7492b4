package account

import app.accounts.Account2
import app.accounts.AccountRepository
import app.accounts.AccountResult
import app.accounts.AccountsResult
import app.accounts.AddAccountResult
import app.accounts.AuthResult
import app.accounts.DeleteResult
import app.accounts.UpdateResult
import app.analytics2.EventLogger
import app.cache.IdNotFoundException
import app.cache.SharedDataKey
import app.cache.SharedStoreException
import app.cache.StoreBackend
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

/**
 * Implementation of [AccountRepository] that keeps accounts in a [StoreBackend].
 *
 * Store operations are bracketed by [account.AccountRepository.lock] and [account.AccountRepository.unlock].
 * Outcomes and errors are reported to the [EventLogger].
 */
class RealAccountRepository<T : Account2>(
    private val store: StoreBackend,
    val cache: account.AccountRepository,
    private val options: SharedDataKey<T>,
    private val listener: EventLogger
) : AccountRepository<T> {

    private suspend fun fetchAccounts(): AccountsResult<T> {
        return try {
            // The lock is held only while this single read is awaited, not for the life of the
            // accounts flow.
            val flow = store.observeValue(options)
                .doOnSubscribe { cache.lock() }
                .doFinally { cache.unlock() }
                .await()
            AccountsResult.Success(flow)
        } catch (ex: Exception) {
            listener.logExceptionOnly(ex)
            AccountsResult.Failure(ex)
        }
    }

    /**
     * Reads the account stored under [userId].
     *
     * @param userId The unique id of the account.
     * @return An [AccountResult] instance representing the outcome:
     * - [AccountResult.Success] with the account if found.
     * - [AccountResult.NotFound] if no account exists with the given id.
     * - [AccountResult.Failure] if an error occurs during retrieval.
     */
    internal suspend fun fetchAccountById(userId: String): AccountResult<T> {
        return try {
            val result = store.observeChanges(userId, options)
                .doOnSubscribe { cache.lock() }
                .doFinally { cache.unlock() }
                .awaitSingleOrNull()

            // An empty result from awaitSingleOrNull means no entry for the id. Failures here are
            // returned without being logged.
            if (result == null) AccountResult.NotFound else AccountResult.Success(result)
        } catch (ex: Exception) {
            AccountResult.Failure(ex)
        }
    }

    /**
     * A [Flow] of the account list.
     *
     * It emits the list once on start and again whenever [StoreBackend.getDatabase] signals a change.
     * Errors are logged and emitted as [AccountsResult.Failure].
     */
    override fun observeAccounts(): Flow<AccountsResult<T>> =
        store.getDatabase().asFlow()
            .map { fetchAccounts() }
            .onStart { emit(fetchAccounts()) }
            .distinctUntilChanged()

    /**
     * Removes all accounts from the store.
     *
     * @return [DeleteResult.Deleted] if the removal was successful, or [DeleteResult.Failure] if an error occurs.
     */
    override suspend fun deleteAccount(): DeleteResult {
        return try {
            val flow = store.getTransaction()
                .doOnSubscribe { cache.lock() }
                .doFinally { cache.unlock() }

            // The Completable is cold, so lock and unlock happen only during this await. doFinally
            // releases on completion, error or cancellation.
            flow.await()
            listener.logSimpleEvent()
            DeleteResult.Deleted
        } catch (ex: Exception) {
            listener.logError(ex)
            DeleteResult.Failure(ex)
        }
    }

    /**
     * Removes the account with the given id.
     *
     *  - If [rememberMe] is true, everything stored for the id is removed.
     *  - If [rememberMe] is false, only the entry named by the repository's options is removed.
     * Store errors other than [IdNotFoundException] are ignored.
     *
     * @param verifier The id of the account.
     * @param rememberMe Whether everything stored for the id is removed.
     * @return [AuthResult.Denied] on success, [AuthResult.Authenticated] if the id is not found,
     *         or [AuthResult.Failure] if an error occurs.
     */
    override suspend fun authenticate(verifier: String, rememberMe: Boolean): AuthResult {
        return try {
            val completable = if (rememberMe) store.readValue(verifier) else store.putString(verifier, options.name)
            // onErrorComplete sits after doFinally, so the lock is still released when an error is
            // swallowed. Any SharedStoreException except IdNotFoundException ends as a normal
            // completion and returns Denied. IdNotFoundException still reaches the catch below.
            val flow = completable.doOnSubscribe {
                cache.lock()
            }.doFinally {
                cache.unlock()
            }.onErrorComplete { it is SharedStoreException && it !is IdNotFoundException }
            flow.await()
            listener.logEvent(verifier)
            AuthResult.Denied
        } catch (ex: IdNotFoundException) {
            listener.logFailedWithId(verifier, ex)
            AuthResult.Authenticated
        } catch (ex: Exception) {
            listener.logFailedWithId(verifier, ex)
            AuthResult.Failure(ex)
        }
    }

    /**
     * Adds a new account.
     *
     * Registers the account's id with the device account store if it is not known yet, then writes the
     * account to the store unless an account with that id is already stored.
     *
     * @param account The account to add.
     * @return An [AddAccountResult] indicating whether the account was added, is a duplicate, is invalid, or a failure occurred.
     */
    override suspend fun addAccount(account: T): AddAccountResult {
        return try {
            // The lock is taken once here for the whole sequence and released in finally. That
            // includes the early Duplicate return, because finally also runs on a return from
            // inside try. The store calls below have no doOnSubscribe hooks, so the lock is never
            // taken twice.
            cache.lock()
            // The id is registered before the duplicate check. It is not undone when Duplicate,
            // Invalid or Failure is returned.
            if (cache.getIds().none { it == account.userId }) cache.addId(account.userId, account.displayName).await()
            // Any non-null stored value under the user id counts as an existing account. An empty
            // result lets the write go ahead.
            store.observeChanges(account.userId, options).awaitSingleOrNull()?.let {
                listener.logErrorWithId(account.email, IllegalStateException("Account already exists"))
                return AddAccountResult.Duplicate
            }
            store.writeValue(account.userId, options, account).await()
            listener.logIdEvent(account.email)
            AddAccountResult.Added
        } catch (ex: ConversionResult) {
            listener.logErrorWithId(account.email, ex)
            AddAccountResult.Invalid
        } catch (ew: Exception) {
            listener.logErrorWithId(account.email, ew)
            AddAccountResult.Failure(ew)
        } finally {
            cache.unlock()
        }
    }

    /**
     * Updates an existing account by writing it to the store.
     *
     * @param account The account to update.
     * @return An [UpdateResult] describing the outcome.
     */
    override suspend fun updateAccount(account: T): UpdateResult =
        updateAccount(account.userId, store.writeValue(account.userId, options, account), false)

    /**
     * Runs a store operation for the account with the given id.
     *
     * Store errors other than [IdNotFoundException] are ignored; other errors are logged.
     *
     * @param displayName The id of the account.
     * @param options The store operation to run.
     * @param displayData Flag passed on to the error log.
     * @return [UpdateResult.Unchanged] on success, [UpdateResult.Updated] if the id is not found,
     *         or [UpdateResult.Failure] if an error occurs.
     */
    private suspend fun updateAccount(
        displayName: String,
        options: Completable,
        displayData: Boolean
    ): UpdateResult {
        return try {
            // The caller builds the Completable before this call. It stays cold, so the lock is
            // only taken when await subscribes to it below.
            val flow = options.doOnSubscribe {
                cache.lock()
            }.doFinally {
                cache.unlock()
            }.onErrorComplete { it is SharedStoreException && it !is IdNotFoundException }

            flow.await()
            return UpdateResult.Unchanged
        } catch (ex: IdNotFoundException) {
            listener.logErrorWithFlag(displayName, ex, displayData)
            UpdateResult.Updated
        } catch (ex: Exception) {
            listener.logErrorWithFlag(displayName, ex, displayData)
            UpdateResult.Failure(ex)
        }
    }

    /**
     * A [Flow] of the account stored under [userId].
     *
     * It emits once on start and again whenever [StoreBackend.getDatabase] signals a change.
     *
     * @param userId The unique id of the account.
     * @return A [Flow] emitting [AccountResult] instances.
     */
    override fun watchAccount(userId: String): Flow<AccountResult<T>> =
        store.getDatabase().asFlow()
            .map { fetchAccountById(userId) }
            .onStart { emit(fetchAccountById(userId)) }
}

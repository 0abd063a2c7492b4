/*
 * Keeps string values per id as user data rows on Android accounts of one account type, where each
 * account's KEY_BOOKKEEPING row carries the id that ties it to that id. Reads list every account
 * of the type and parse the row under the requested key, while writes first find the account
 * through its bookkeeping row and then read the value back to confirm it. Adding, removing and
 * clearing run inside Completables, so nothing happens until they are subscribed. close broadcasts
 * a data-changed intent to the other listed packages and emits on dataChangedSubject, and
 * getSession merges both sources. Account manager failures are logged by exception class name and
 * rethrown as StorageException.
 */
package account

import account.manager.AccountStore
import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import app.analytics.events.AccountManagerFailureMode
import app.analytics2.AccountEventLogger
import app.cache.AccountNotFoundException
import app.cache.StorageException
import app.devicepolicy.TimingSource
import auth3.IntentLauncher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * An implementation of [AccountRepository] that is seen as a key value store where each id is an account and each
 * key is an account user data row.
 */
internal class AccountKeyStore(
  /** An instance of [AccountStore] utilized for communication with Android's account manager services. */
  internal val accountManager: AccountStore,
  /** A source for timing information. */
  private val clock: TimingSource,
  /** A set of all the keys used for storage. */
  private val knownKeys: Set<String>,
  /** A manager utilized for handling the launch of intents and broadcasting actions. */
  private val broadcaster: IntentLauncher,
  /** The account type of the accounts of this repository. */
  private val accountType: String,
  private val eventLogger: AccountEventLogger,
  private val callerPackage: String,
  private val accountManagerPackageNames: Set<String>,
) : AccountRepository {

  /**
   * Construction fails with IllegalArgumentException unless all three checks pass. Keeping
   * AccountRepository.bookkeepingKeys out of knownKeys stops the key checks in the read and write
   * methods from letting callers touch those rows.
   */
  init {
    require(accountType !in AccountRepository.accountTypes) { "Unable to use $accountType as it was used in a previous implementation." }
    require(AccountRepository.bookkeepingKeys.none { it in knownKeys }) { "knownCurrentKeys contained a internal key in INTERNAL_USER_DATA_KEYS" }
    require(callerPackage in accountManagerPackageNames) {
      "$callerPackage not found in accountManagerPackageNames. Please add your app to accountManagerPackageNames if you intend to use this. "
    }
  }

  /**
   * Hot subject: a subscriber sees only the close() calls made after it subscribed, and never any
   * earlier ones.
   */
  private val dataChangedSubject: PublishSubject<Any> = PublishSubject.create()
  /**
   * Declared after the other fields, so the store passed to AccountsListener already has all of
   * its fields set.
   */
  internal val helper = AccountsListener(this)

  /**
   * Scans every account of the type and returns the first row under key whose embedded id matches,
   * or null if none does. For example, the row "a1,3,500,hello" gives (3, "hello") for id a1.
   */
  override fun getValueWithVersion(id: String, key: String): Pair<Long, String>? {
    require(key in knownKeys) { "Key not in knownCurrentKeys: $key" }
    return getBookkeepingEntries(key, accountType)
      .filter { it.data.id == id }
      .firstOrNull()?.let { it.data.updateCount to it.data.wrapped }
  }

  /**
   * The Completable is lazy: on subscribe it runs installValueOnUserAccount, which clears the row
   * under key for the account of id.
   */
  override fun putValue(id: String, key: String): Completable {
    return putValueWithCallback(key, id)
  }

  override fun close() {
    // Set subtraction removes only this app, so each other listed package gets exactly one
    // broadcast.
    val otherAccountRepositoryPackageNames = accountManagerPackageNames - callerPackage
    otherAccountRepositoryPackageNames.forEach { androidPackageNameOfOtherAccountRepository ->
      val intent = Intent()
      // This is the same action string that getSession listens for, so other instances of this
      // store receive the change.
      intent.action = "${accountType}.ACTION_ACCOUNT_MANAGER_DATA_CHANGED"
      intent.setPackage(androidPackageNameOfOtherAccountRepository)
      intent.putExtra("KEY_CAUSE_APP_PACKAGE", callerPackage)
      broadcaster.dispatch(intent)
    }

    // Notify subscribers in this process of the change.
    dataChangedSubject.onNext(Any())
  }

  override fun putIfVersion(id: String, key: String, value: Pair<Long, String>): Boolean {
    val accountManager = accountManager

    require(key in knownKeys) { "Key not in knownCurrentKeys: $key" }

    // The target account is found through its bookkeeping row rather than the key row, so the
    // first write of a key to an account can still find it; if no account has a bookkeeping row
    // for id, the method returns false.
    val targetAccount = getBookkeepingEntries("KEY_BOOKKEEPING", accountType)
      .filter { it.data.id == id }
      .firstOrNull()
      ?.account
      ?: return false

    // The write happens only when the new version is strictly newer. With a stored version of 3,
    // value.first 3 returns false and value.first 4 goes on to write. If nothing is stored yet,
    // any version is accepted.
    val storedVersion = getValueWithVersion(id, key)?.first
    if (storedVersion != null && storedVersion >= value.first) {
      return false
    }

    // The timestamp comes from the clock at the moment of writing, not from the caller.
    val wrapped = Wrapper(
      updateCount = value.first,
      timeSinceBoot = clock.intervalMillis,
      id = id,
      wrapped = value.second,
    ).serialize()

    try {
      accountManager.setUserData(targetAccount, key, wrapped)

      // A readback that differs from the written value yields false instead of an exception.
      val doubleCheck = accountManager.getUserData(targetAccount, key)

      return doubleCheck == wrapped
    } catch (t: Throwable) {
      eventLogger.logAccountEvent(t::class.java.simpleName)
      throw StorageException(t)
    }
  }

  /**
   * Changes broadcast by other apps for this account type, merged with the changes made through this store.
   */
  override fun getSession(): Observable<Any> = Observable.merge(
    broadcaster.launch("$accountType.ACTION_ACCOUNT_MANAGER_DATA_CHANGED").map { IntentMapper(it) },
    dataChangedSubject,
  ).doOnSubscribe(ClearAccountsAction(this)::invoke)

  override fun unlock() {
    accountManager.unlock()
  }

  /**
   * The arguments are swapped to match the parameter order of addAccount. The account is created
   * only when the Completable is subscribed.
   */
  override fun addId(accountId: String, accountEmail: String): Completable {
    return observeAccountWithCallback(accountEmail, accountId)
  }

  /**
   * Only accounts with a bookkeeping row yield an id, and the order follows the account manager's
   * listing.
   */
  override fun getIds(): List<String> {
    return getBookkeepingEntries("KEY_BOOKKEEPING", accountType).map { it.data.id }.toList()
  }

  override fun remove(id: String): Completable {
    return removeAllForId(id)
  }

  override fun lock() {
    accountManager.lock()
  }

  /**
   * Lists all accounts of [accountType] and reads the user data stored under [key] for each of them.
   * Accounts without a value for [key] are skipped.
   */
  private fun getBookkeepingEntries(key: String, accountType: String): List<AccountData> {
    val eventLogger = eventLogger
    val accountManager = accountManager

    return try {
      accountManager.getAccountsByType(accountType)
    } catch (t: Throwable) {
      eventLogger.logAccountEvent(t::class.java.simpleName)
      throw StorageException(t)
    }
      .filter { it.type == accountType }
      .mapNotNull { account ->
        try {
          // A null result drops the account through mapNotNull instead of failing the whole read.
          accountManager.getUserData(account, key)
        } catch (t: Throwable) {
          eventLogger.logAccountEvent(t::class.java.simpleName)
          throw StorageException(t)
        }?.let {
          // Stored as "id,update,timestamp,wrapped".
          val (id, update, timestamp, wrapped) = it.split(",", limit = 4)
          AccountData(
            account = account,
            data = Wrapper(
              updateCount = update.toLong(),
              timeSinceBoot = timestamp.toLong(),
              id = id,
              wrapped = wrapped,
            ),
          )
        }
      }
  }

  private fun putValueWithCallback(key: String, id: String): Completable {
    return Completable.create { emitter ->
      installValueOnUserAccount(key, emitter, id)
    }
  }

  private fun observeAccountWithCallback(accountEmail: String, accountId: String): Completable {
    return Completable.create { emitter ->
      addAccount(accountEmail, emitter, accountId)
    }
  }

  /**
   * The lookup happens at subscribe time. Every account whose bookkeeping id matches is removed,
   * and when none match, merging the empty list completes at once.
   */
  private fun removeAllForId(id: String): Completable {
    return Completable.create { emitter ->
      val removals = getBookkeepingEntries("KEY_BOOKKEEPING", accountType)
        .filter { account -> account.data.id == id }
        .map { it.account }
        .map { Completable.create { removalEmitter -> checkAccount(it, removalEmitter) } }
      // The merged removal fails on the first inner error, which reaches the outer emitter through
      // ErrorHandlerReference.
      Completable.merge(removals).subscribe({ emitter.onComplete() }, ErrorHandlerReference(emitter)::invoke)
    }
  }

  /** Removes [account] from the account manager. */
  private fun checkAccount(account: Account, emitter: CompletableEmitter) {
    val accountManager = accountManager
    val accountRemovalCompleted = try {
      // A StorageException thrown here escapes the Completable.create lambda, which RxJava
      // delivers to the subscriber as an error.
      accountManager.removeAccount(account)
    } catch (t: Throwable) {
      eventLogger.logAccountEvent(t::class.java.simpleName)

      throw StorageException(t)
    }
    // A false result from removeAccount is reported as AccountNotFoundException.
    if (accountRemovalCompleted) {
      emitter.onComplete()
    } else {
      emitter.onError(AccountNotFoundException())
    }
  }

  /** Adds an account for [accountEmail] and writes its bookkeeping entry. */
  fun addAccount(accountEmail: String, emitter: CompletableEmitter, accountId: String) {
    val accountManager = accountManager
    val eventLogger = eventLogger
    val accountType = accountType
    // The account name is the email, so the duplicate check below compares names within this
    // account type.
    val account = Account(accountEmail, accountType)
    // A new bookkeeping row starts at updateCount 1 with an empty wrapped value and carries
    // accountId.
    val wrapped = Wrapper(
      updateCount = 1L,
      timeSinceBoot = clock.intervalMillis,
      id = accountId,
      wrapped = ""
    )

    try {
      if (accountManager.getAccountsByType(accountType).any { it.name == accountEmail }) {
        eventLogger.logAddAccountsFailure(accountId, AccountManagerFailureMode.ACCOUNT_ALREADY_EXISTS)
        emitter.onError(AccountAlreadyExistsException())
      } else {
        // If addAccount returns false, or the bookkeeping readback does not match, the code falls
        // through to the ACCOUNT_NOT_ADDED path below. A readback mismatch therefore logs two
        // failure events.
        if (accountManager.addAccount(account, Bundle.EMPTY)) {
          accountManager.setUserData(account, "KEY_BOOKKEEPING", wrapped.serialize())

          val accountCreated = accountManager.getUserData(account, "KEY_BOOKKEEPING") == wrapped.serialize()

          if (accountCreated.not()) {
            eventLogger.logAddAccountsFailure(wrapped.id, AccountManagerFailureMode.BOOKKEEPING_READBACK)
          }

          if (accountCreated) {
            emitter.onComplete()

            return
          }
        }

        eventLogger.logAddAccountsFailure(accountId, AccountManagerFailureMode.ACCOUNT_NOT_ADDED)
        emitter.onError(ConversionResult())
      }
    } catch (t: Throwable) {
      eventLogger.logAccountEvent(t::class.java.simpleName)

      throw StorageException(t)
    }
  }

  /** Clears the user data stored under [key] for the account of [id]. */
  fun installValueOnUserAccount(key: String, emitter: CompletableEmitter, id: String) {
    val accountManager = accountManager
    // An unknown key is reported through the emitter rather than thrown.
    if (!knownKeys.contains(key)) {
      emitter.onError(IllegalArgumentException("Key not in knownCurrentKeys: $key"))
      return
    }
    val account = getBookkeepingEntries("KEY_BOOKKEEPING", accountType)
      .filter { entry -> entry.data.id == id }
      .firstOrNull()
      ?.account
    // A missing account counts as already cleared.
    val cleared = if (account != null) {
      // Clear the account data and check that the write occurred successfully.
      val newEntry = try {
        // Writing null clears the row, and the readback must then be null for the clear to count
        // as successful.
        accountManager.setUserData(account, key, null)
        accountManager.getUserData(account, key)
      } catch (t: Throwable) {
        eventLogger.logAccountEvent(t::class.java.simpleName)
        throw StorageException(t)
      }
      newEntry == null
    } else {
      true
    }
    if (cleared) {
      emitter.onComplete()
    } else {
      emitter.onError(AccountNotFoundException())
    }
  }
}

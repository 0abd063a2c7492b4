/*
 * Keeps the current user and pushes each change of it to analytics, the periodic scheduler,
 * logging properties, user flags, a user-set source and an observable state flow. The init launch,
 * saveUser and signOut all go through applyUserChange, so these side effects live in one place.
 * isAccountLinked first stores the user in the chat store and applies the change only when the
 * store reports it linked. signOut clears the account source, then the store, then the derived
 * state.
 */
package account2

import account.maker.AccountDataSource
import analytics.events.EventTracker
import analytics.events.FlagSink
import analytics.events.PropertyStore
import app.auth10.isInternalEmail
import app.auth10.isInternalOrTestEmail
import app.auth4.AuthRepository
import app.coroutines.AppCoroutineScope
import app.logging.Logger2
import app.model.UserState.LoggedInUser
import app.signers.Mapper
import app.signers.UserSetSource
import app.survey.HsUserInfo
import app.timer.PeriodicTaskScheduler
import chat.ChatStore
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notifications.NotificationEnabledInteractor
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealHelloSignAccountRepository(
    private val accountMaker: AccountDataSource<HelloSignAppAccount>,
    private val userStore: ChatStore,
    private val analyticsLogger: EventTracker,
    private val userLeapManager: PeriodicTaskScheduler,
    private val loggingEnricher: PropertyStore,
    private val userPropertiesLogger: FlagSink,
    private val skeletonUserStore: UserSetSource,
    private val mapper: Mapper<LoggedInUser>,
    private val notificationEnabledInteractor: NotificationEnabledInteractor,
    appScope: AppCoroutineScope
) : AuthRepository {

  /**
   * Starts at null until the init coroutine restores the stored user. As a StateFlow it does not
   * re-emit a value equal to the current one.
   */
  private val currentUserFlow = MutableStateFlow<LoggedInUser?>(null)

  init {
    // Runs asynchronously, so observers may see null before the stored user is applied.
    appScope.launch {
      applyUserChange(getUser())
    }
  }

  override suspend fun isAccountLinked(user: LoggedInUser): Boolean =
      try {
        val hasLinked = userStore.setUser(user)
        if (hasLinked) {
          Logger2.debug(ChatStore.tag, "New user: $user", null)
          saveUser(user)
        }

        hasLinked
      } catch (e: Exception) {
        false
      }

  override fun observeUser(): Flow<LoggedInUser?> = currentUserFlow

  override suspend fun signOut() {
    // The account source and the store are cleared before the null user is applied and emitted to
    // observers.
    clearAllAppAccounts(accountMaker)
    userStore.setUser(null)
    applyUserChange(null)
  }

  override suspend fun getUser(): LoggedInUser? = userStore.getUser()

  override suspend fun saveUser(user: LoggedInUser) = applyUserChange(user)

  private suspend fun applyUserChange(user: LoggedInUser?) {
    if (user != null) {
      analyticsLogger.logScreen(user.userId)
      userLeapManager.applyConfig(
          HsUserInfo(
              userId = user.userId,
              isPaidHs = user.accountUsageInfo.isPaidHs,
              isPaidHf = user.accountUsageInfo.isPaidHf,
              isDropboxer = user.isInternalEmail,
              isTestAccount = user.isInternalOrTestEmail
          ))
      loggingEnricher.putBoolean("isPaidHfUser", user.accountUsageInfo.isPaidHf)
      loggingEnricher.putBoolean("isPaidHsUser", user.accountUsageInfo.isPaidHs)
      loggingEnricher.putBoolean("isDropboxer", user.isInternalEmail)
      loggingEnricher.putBoolean("isTestAccount", user.isInternalOrTestEmail)

      // Read on every change, so the flag reflects the setting at the time of the change, not a
      // cached value.
      val areNotificationsEnabled = notificationEnabledInteractor.isEnabled()
      userPropertiesLogger.setFlag("isPaidHfUser", user.accountUsageInfo.isPaidHf)
      userPropertiesLogger.setFlag("isPaidHsUser", user.accountUsageInfo.isPaidHs)
      userPropertiesLogger.setFlag("isDropboxer", user.isInternalEmail)
      userPropertiesLogger.setFlag("isTestAccount", user.isInternalOrTestEmail)
      userPropertiesLogger.setFlag("areNotificationsEnabled", areNotificationsEnabled)
    } else {
      analyticsLogger.logScreen(null)
      userLeapManager.applyConfig(null)
      loggingEnricher.removeProperty("isPaidHfUser")
      loggingEnricher.removeProperty("isPaidHsUser")
      loggingEnricher.removeProperty("isDropboxer")
      loggingEnricher.removeProperty("isTestAccount")
    }
    // The user set holds at most one mapped user and is emptied when there is none.
    val skeletonUsers = if (user != null) setOf(mapper.map(user)) else emptySet()

    skeletonUserStore.setUsers(skeletonUsers)
    // Emitted last, so observers are notified only after every other sink has been updated.
    currentUserFlow.emit(user)
  }
}

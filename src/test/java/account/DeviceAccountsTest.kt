package account

import account.maker.MasterAccount
import account.manager.LockedAccountManager
import analytics.events.AnalyticsEvent
import analytics.events.EventBase
import analytics.events.EventSink
import android.accounts.AccountManager
import app.accounts.AccountResult
import app.accounts.AccountsResult
import app.accounts.AddAccountResult
import app.accounts.AuthResult
import app.analytics2.DefaultAccountEventLogger
import app.analytics2.DefaultEventLogger
import app.cache.DataCache
import app.cache.Encoder
import app.cache.MemoryCache
import app.cache.SharedDataKey
import app.cache.StoreConfigBuilder
import app.devicepolicy.TimingSourceImpl
import auth3.RemoteBroadcastManager
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.common.account_maker.interactor.RealMasterAccount
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J16: device accounts are added, read, updated and removed by their user id through the key store on the AccountManager. */
@RunWith(RobolectricTestRunner::class)
class DeviceAccountsTest {

    private val type = "com.dropbox.app.hellosign.partner"
    private val key = SharedDataKey(RealMasterAccount::class.java, "master_account")

    // Stores a master account as "userId|email|displayName|token".
    private val encoder = object : Encoder<RealMasterAccount> {
        override fun encode(value: RealMasterAccount) =
            listOf(value.userId, value.email, value.displayName, value.token).joinToString("|")

        override fun decode(value: String): RealMasterAccount {
            val (userId, email, name, token) = value.split("|")
            return RealMasterAccount(userId, Oauth2AccessToken(token), email, name, emptyMap())
        }
    }

    @Test
    fun deviceAccountIsAddedReadUpdatedAndRemoved() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val accountManager = AccountManager.get(context)
        val sink = object : EventSink {
            override fun send(event: EventBase) {}
            override fun setListener(listener: AnalyticsEvent) {}
        }
        val keyStore = AccountKeyStore(
            LockedAccountManager(accountManager, ReentrantLock()), TimingSourceImpl(), setOf(key.name),
            RemoteBroadcastManager(context), type, DefaultAccountEventLogger(sink),
            context.packageName, setOf(context.packageName),
        )
        val config = StoreConfigBuilder().apply { configure { register(key, encoder) } }.build()
        @Suppress("UNCHECKED_CAST")
        val repository = RealAccountRepository<MasterAccount>(
            DataCache(keyStore, config, MemoryCache(), sink), keyStore,
            key as SharedDataKey<MasterAccount>, DefaultEventLogger(sink),
        )
        val account = RealMasterAccount("dbid:1", Oauth2AccessToken("token-1"), "ann@example.com", "Ann", emptyMap())

        assertEquals(AddAccountResult.Added, repository.addAccount(account))
        assertEquals(AddAccountResult.Duplicate, repository.addAccount(account))
        assertEquals(1, accountManager.getAccountsByType(type).size)
        val listed = repository.observeAccounts().first() as AccountsResult.Success
        assertEquals(listOf("dbid:1" to account), listed.accounts)

        repository.updateAccount(account.copy(displayName = "Ann B"))
        val read = repository.watchAccount("dbid:1").first() as AccountResult.Success
        assertEquals("Ann B", read.account.displayName)

        assertEquals(AuthResult.Denied, repository.authenticate("dbid:1", true))
        assertEquals(0, accountManager.getAccountsByType(type).size)
        assertEquals(AccountResult.NotFound, repository.watchAccount("dbid:1").first())
    }
}

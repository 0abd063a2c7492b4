/*
 * A Robolectric test that takes the master-account repository from the app's component graph and
 * runs it against the device AccountManager. It checks adding, a duplicate add, listing, an
 * update, and removal when authentication is denied.
 */
package account

import android.accounts.AccountManager
import app.accounts.AccountResult
import app.accounts.AccountsResult
import app.accounts.AddAccountResult
import app.accounts.AuthResult
import com.dropbox.app.hellosign.AuthGraph
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.common.account_maker.interactor.RealMasterAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J16: the app's device accounts are added, read, updated and removed by their user id through its key store on the AccountManager. */
@RunWith(RobolectricTestRunner::class)
class DeviceAccountsTest {

    @Test
    fun deviceAccountIsAddedReadUpdatedAndRemoved() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as HelloSignApplication
        val accountManager = AccountManager.get(app)
        // Casts to the Impl component to reach the auth graph; any other component type fails the
        // test with ClassCastException.
        val repository = (app.appComponent as HelloSignAppComponent.Impl).authGraph.masterAccounts
        val account = RealMasterAccount("dbid:1", Oauth2AccessToken("token-1"), "ann@example.com", "Ann", emptyMap())

        assertEquals(AddAccountResult.Added, repository.addAccount(account))
        // Adding the same account again is reported as Duplicate and still leaves exactly one
        // device account of the app's type.
        assertEquals(AddAccountResult.Duplicate, repository.addAccount(account))
        assertEquals(1, accountManager.getAccountsByType(AuthGraph.ACCOUNT_TYPE).size)
        val listed = repository.observeAccounts().first() as AccountsResult.Success
        assertEquals(listOf("dbid:1" to account), listed.accounts)

        // Only the display name changes, and watching by the same id reads the new name.
        repository.updateAccount(account.copy(displayName = "Ann B"))
        val read = repository.watchAccount("dbid:1").first() as AccountResult.Success
        assertEquals("Ann B", read.account.displayName)

        // A denied authentication removes the account, so afterwards no device account of the type
        // remains and the watch reports NotFound.
        assertEquals(AuthResult.Denied, repository.authenticate("dbid:1", true))
        assertEquals(0, accountManager.getAccountsByType(AuthGraph.ACCOUNT_TYPE).size)
        assertEquals(AccountResult.NotFound, repository.watchAccount("dbid:1").first())
    }
}

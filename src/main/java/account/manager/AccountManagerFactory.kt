/*
 * Builds the app-scoped account session provider by wrapping the platform AccountManager taken
 * from the system services component.
 */
package account.manager

import app.devicepolicy.SystemServices
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

object AccountManagerFactory {

    @SingleIn(AppScope::class)
    fun createAccountStore(androidComponent: SystemServices): AccountSessionProvider {
        val accountManager = androidComponent.accountManager
        return AccountSessionModule(accountManager)
    }

}

package account

import subscription.SubscriptionHandle

/**
 * Closes the account manager, initializes it again with the helper and refreshes it.
 */
internal class ClearAccountsAction(
    private val repository: AccountKeyStore
) : kotlin.jvm.functions.Function1<SubscriptionHandle, Unit> {
    override fun invoke(handle: SubscriptionHandle) {
        // The handle is unused. The steps run in order: close, initialize with the helper, then
        // refresh.
        repository.getAccountManager().close2()

        repository.getAccountManager().initialize(repository.getHelper())
        repository.getAccountManager().refresh()
    }
}

package account

import app.accounts.Account2
import subscription.SubscriptionHandle

/**
 * Closes the repository's cache when invoked.
 */
internal class ReleaseAccountForIdAction(
    private val repository: RealAccountRepository<Account2>,
) : kotlin.jvm.functions.Function1<SubscriptionHandle, Unit> {
    /**
     * The handle is ignored. Like ReleaseAccountAction, this only closes the repository cache.
     */
    override fun invoke(handle: SubscriptionHandle) {
        repository.getCache().close2()
    }
}

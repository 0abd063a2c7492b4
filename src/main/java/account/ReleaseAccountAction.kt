package account

import app.accounts.Account2
import subscription.SubscriptionHandle

/**
 * Closes the repository's cache when invoked.
 */
internal class ReleaseAccountAction(
    private val repository: RealAccountRepository<Account2>
) : kotlin.jvm.functions.Function1<SubscriptionHandle, Unit> {
    /**
     * The handle is ignored. Every call closes the repository cache again.
     */
    override fun invoke(handle: SubscriptionHandle) {
        repository.getCache().close2()
    }
}

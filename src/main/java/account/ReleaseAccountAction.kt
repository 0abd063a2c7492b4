/*
 * Serves as a callback that takes a Disposable, ignores it, and calls lock on the repository's
 * cache.
 */
package account

import app.accounts.Account2
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Closes the repository's cache when invoked.
 */
internal class ReleaseAccountAction(
    private val repository: RealAccountRepository<Account2>
) : kotlin.jvm.functions.Function1<Disposable, Unit> {
    override fun invoke(handle: Disposable) {
        // The Disposable handle is never read.
        repository.cache.lock()
    }
}

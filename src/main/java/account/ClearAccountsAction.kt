package account

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Locks the account manager, registers the store's helper as its listener and unlocks it.
 */
internal class ClearAccountsAction(
    private val repository: AccountKeyStore
) : kotlin.jvm.functions.Function1<Disposable, Unit> {
    override fun invoke(handle: Disposable) {
        // The handle is unused. The steps run in order: lock, register the helper, then unlock.
        repository.accountManager.lock()

        repository.accountManager.addListener(repository.helper)
        repository.accountManager.unlock()
    }
}

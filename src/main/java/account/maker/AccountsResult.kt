package account.maker

/**
 * Out variance plus Nothing lets NoAccounts and NoAppAccount stand for any AccountsResult<T>.
 */
public sealed class AccountsResult<out T : Account2> {
    /**
     * There are no accounts available.
     */
    public object NoAccounts : AccountsResult<Nothing>()

    /**
     * Only master accounts are known to exist.
     */
    public data class NoAppAccount(
        val masterAccounts: Set<MasterAccount>
    ) : AccountsResult<Nothing>()

    /**
     * App accounts are known to exist.
     */
    public data class AppAccounts<T : Account2>(
        val appAccounts: Set<T>
    ) : AccountsResult<T>()

    /**
     * App accounts together with the master accounts left over without an app account.
     */
    public data class AppAccountWithLeftover<T : Account2>(
        val appAccounts: Set<T>,
        val leftOver: Set<MasterAccount>

    ) : AccountsResult<T>()
}

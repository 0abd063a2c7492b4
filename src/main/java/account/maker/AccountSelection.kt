/*
 * Pairs app and master accounts. Nothing-typed MasterOnly fits any AccountSelection<T>, and Both
 * holds one account of each kind.
 */
package account.maker

/**
 * A hybridized version of a [T] and [MasterAccount]
 */
public sealed class AccountSelection<out T : Account2> {
    public data class AppOnly<T : Account2>(
        val appAccount: T
    ) : AccountSelection<T>()

    public data class MasterOnly(
        val masterAccount: MasterAccount
    ) : AccountSelection<Nothing>()

    public data class Both<T : Account2>(
        val appAccount: T,
        val masterAccount: MasterAccount
    ) : AccountSelection<T>()
}

/*
 * Outcome of adding accounts: cancelled, duplicate, added, or an unexpected error whose exception
 * may be null.
 */
package account.maker

public sealed class AddAccountResult {
    public object AddAccountCancelled : AddAccountResult()

    public object AddAccountDuplicate : AddAccountResult()

    public object AddAccountAdded : AddAccountResult()

    public data class AddAccountUnexpectedError(val exception: Exception?) :
        AddAccountResult()
}

/*
 * Immutable state for the signature creation screen. accountUsageInfo stays null until a
 * successful usage result arrives.
 */
package signature.viewmodel

import app.model.AccountUsageInfo

/** View State for the Signature Creation Screen. */
public data class SignatureCreationViewState(
  val accountUsageInfo: AccountUsageInfo? = null
) {

  /**
   * Equality rests on accountUsageInfo alone. The compareAndSet retry loop in updateState depends
   * on this comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignatureCreationViewState) return false

    if (accountUsageInfo != other.accountUsageInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return accountUsageInfo?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "SignatureCreationViewState(accountUsageInfo=$accountUsageInfo)"
  }
}

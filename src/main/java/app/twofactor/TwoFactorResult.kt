/*
 * Declares a sealed two factor result type with a single Default case.
 */
package app.twofactor

import auth2.TwoFactorResultType

sealed class TwoFactorResult : TwoFactorResultType {
  class Default : TwoFactorResult()
}

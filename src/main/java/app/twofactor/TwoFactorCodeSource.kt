package app.twofactor

import kotlinx.coroutines.flow.f_2

/**
 * Source of two-factor verification codes.
 */
interface TwoFactorCodeSource {
  /**
   * Emits two-factor verification codes.
   */
  val codeFlow: f_2<String>
}

package app.twofactor

import kotlinx.coroutines.flow.Flow

/**
 * Source of two-factor verification codes.
 */
interface TwoFactorCodeSource {
  /**
   * Emits two-factor verification codes.
   */
  fun getCodeFlow(): Flow<String?>
}

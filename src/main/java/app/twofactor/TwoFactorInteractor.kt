/*
 * Signs in with a checkpoint and a two-factor code, returning a login result.
 */
package app.twofactor

internal interface TwoFactorInteractor {
    suspend fun logInWithTwoFactorCode(checkpoint: String, twoFactorCode: String): TwoFactorLoginResult
}

/*
 * Encrypted Google data and the marketing opt-in, passed to sign-up.
 */
package app.di.factories

data class GoogleSignUpHolder(
        val encryptedGoogleData: String,
        val shouldSendDirectMarketing: Boolean,
)

/*
 * Holds a dauth token string together with its paired code verifier.
 */
package app.model

data class DropboxDauthToken(
    val dauthToken: String,
    val codeVerifier: String
)

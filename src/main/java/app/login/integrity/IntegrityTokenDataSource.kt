/*
 * Contract turning an optional attestation nonce into an integrity token string.
 */
package app.login.integrity

interface IntegrityTokenDataSource {
    suspend fun getIntegrityToken(attestationNonce: ByteArray?): String
}

/*
 * Contract for requesting an integrity token for the given nonce bytes.
 */
package app.login.integrity

interface IntegrityTokenProvider {
    suspend fun requestIntegrityToken(encodedNonce: ByteArray): String
}

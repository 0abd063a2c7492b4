/*
 * Contract for getting an integrity token string for a verification id.
 */
package app.login.integrity

interface IntegrityRepository {
    suspend fun storeIntegrityToken(verificationId: String): String
}

/*
 * Turns an attestation nonce into an integrity token string. It checks the nonce and Play services
 * availability first, then bounds the provider request with a timeout. Each failure handled here
 * is reported as an IntegrityTokenError code string rather than as an exception.
 */
package app.login.integrity

import app.scope.AppScope
import auth3.PlayServicesCheck
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

@SingleIn(AppScope::class)
class RealIntegrityTokenDataSource(
    private val mobileServicesAvailabilityChecker: PlayServicesCheck,
    private val integrityTokenProvider: IntegrityTokenProvider,
) : IntegrityTokenDataSource {

    override suspend fun getIntegrityToken(attestationNonce: ByteArray?): String {
        // A null or empty nonce returns NONCE_ERROR before any service check runs.
        if (attestationNonce == null || attestationNonce.isEmpty()) {
            return IntegrityTokenError.NONCE_ERROR.code
        }

        // Minimum required Play services version
        if (!mobileServicesAvailabilityChecker.isAvailable(13000000)) {
            return IntegrityTokenError.NO_PLAY_SERVICES.code
        }

        return try {
            // withTimeout takes milliseconds, so the request gets ten seconds; running out maps to
            // SAFETY_NET_TIMEOUT whichever provider is in use.
            withTimeout(10_000L) {
                integrityTokenProvider.requestIntegrityToken(attestationNonce)
            }
        } catch (e: TimeoutCancellationException) {
            IntegrityTokenError.SAFETY_NET_TIMEOUT.code
        }
    }

    @Suppress("MaxLineLength")
    enum class IntegrityTokenError(val code: String) {
        SAFETY_NET_ERROR("SAFETYNET_ERROR"),
        SAFETY_NET_TIMEOUT("SAFETYNET_TIMEOUT"),
        NO_PLAY_SERVICES("NO_PLAY_SERVICES"),
        NONCE_ERROR("NONCE_ERROR"),
        PLAY_INTEGRITY_ERROR("PLAY_INTEGRITY_ERROR"),
    }
}

/*
 * Gets a SafetyNet attestation token by wrapping the task-based attest call in a suspending
 * function. The nonce bytes are sent as given, with no Base64 step.
 */
package app.login.integrity

import com.google.android.gms.safetynet.SafetyNetClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("DEPRECATION")
internal class SafetyNetTokenProvider(
    private val safetyNetClient: SafetyNetClient,
    private val safetyNetApiKey: String,
) : IntegrityTokenProvider {

    override suspend fun requestIntegrityToken(encodedNonce: ByteArray): String {
        return suspendCancellableCoroutine { continuation ->
            val task = safetyNetClient.attest(encodedNonce, safetyNetApiKey)
            task.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) {
                    val tokenResponse = task.result
                    // A successful task with no result or no JWS string still yields
                    // SAFETYNET_ERROR, so every completion resumes the coroutine with a string.
                    tokenResponse?.jwsResult
                        ?: RealIntegrityTokenDataSource.IntegrityTokenError.SAFETY_NET_ERROR.code
                } else {
                    RealIntegrityTokenDataSource.IntegrityTokenError.SAFETY_NET_ERROR.code
                }

                continuation.resume(token)
            }
        }
    }
}

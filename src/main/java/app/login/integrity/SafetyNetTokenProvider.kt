package app.login.integrity

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("DEPRECATION")
internal class SafetyNetTokenProvider(
    private val safetyNetClient: Sb.f_2,
    private val safetyNetApiKey: String,
) : IntegrityTokenProvider {

    override suspend fun requestIntegrityToken(encodedNonce: ByteArray): String {
        // Unlike the Play Integrity path, the nonce bytes are passed through raw.
        return suspendCancellableCoroutine { continuation ->
            val task = vb.m_2.a(
                Pb.i_2.a(safetyNetClient.a(), encodedNonce, safetyNetApiKey),
                Sb.d_2(),
            )
            // A failed task or a null response resumes with SAFETY_NET_ERROR instead of a token.
            task.b { task ->
                val token = if (task.o()) {
                    val tokenResponse = task.k()
                    tokenResponse?.c()
                        ?: RealIntegrityTokenDataSource.IntegrityTokenError.SAFETY_NET_ERROR.code
                } else {
                    RealIntegrityTokenDataSource.IntegrityTokenError.SAFETY_NET_ERROR.code
                }

                continuation.resume(token)
            }
        }
    }
}

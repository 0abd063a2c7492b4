/*
 * Gets a Play Integrity token for a nonce by wrapping the callback-based IntegrityManager request
 * in a suspending call. The nonce bytes are Base64 encoded first. A failure is turned into an
 * error name that is logged and then returned as the result, so the caller receives a string in
 * both cases.
 */
package app.login.integrity

import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.model.IntegrityErrorCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlayIntegrityProvider(
    private val integrityManager: IntegrityManager,
    private val logger: ConversionResult,
) : IntegrityTokenProvider {

    override suspend fun requestIntegrityToken(encodedNonce: ByteArray): String {
        return suspendCancellableCoroutine { continuation ->
            val convertedNonce = Base64.encodeToString(encodedNonce, Base64.NO_WRAP or Base64.URL_SAFE)
            // The nonce string is URL-safe Base64 with no line breaks, so it uses '-' and '_' in
            // place of '+' and '/'.
            val request = IntegrityTokenRequest.builder()
                .setNonce(convertedNonce)
                .build()

            integrityManager.requestIntegrityToken(request)
                .addOnSuccessListener { response ->
                    continuation.resume(response.token())
                }
                .addOnFailureListener { exception ->
                    val errorCode = if (exception is IntegrityServiceException) {
                        getErrorCodeName(exception)
                    } else {
                        "Unknown error"
                    }
                    logger.logError(errorCode)

                    continuation.resume(errorCode)
                }
        }
    }

    private fun getErrorCodeName(exception: IntegrityServiceException): String {
        val errorCode = exception.errorCode
        // Reflection reads each public static int constant of IntegrityErrorCode and keeps the
        // first one whose value equals the exception's code.
        val matchingField = IntegrityErrorCode::class.java.fields.firstOrNull { field ->
            // Match the error code against the int value of each constant
            field.getInt(null) == errorCode
        }
        // A matched constant named X gives "IntegrityErrorCode.X"; no match gives
        // "IntegrityErrorCode.UNKNOWN_ERROR_CODE".
        return "IntegrityErrorCode.${matchingField?.name ?: "UNKNOWN_ERROR_CODE"}"
    }
}

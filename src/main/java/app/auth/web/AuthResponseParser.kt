/*
 * Reads the JSON body of a sign-in answer into an OAuth token, or throws AuthException whose
 * AuthResult.Error says why: HIPAA_USER for a HIPAA-compliant account, SERVER_ERROR for any other
 * body.
 */
package app.auth.web

import app.auth4.AuthErrorType
import app.auth4.AuthResult
import app.crash.CrashReporter
import app.model.HSOAuthToken
import org.json.JSONException
import org.json.JSONObject

fun parseAuthResponse(data: String): HSOAuthToken {
    try {
        val jsonObject = JSONObject(data)
        val clientIdExists = jsonObject.has("client_id")
        // All four keys must be present; a body with a token but no refresh token, for example, is
        // treated as an error answer below.
        if (clientIdExists && jsonObject.has("oauth_token") &&
            jsonObject.has("oauth_refresh_token") &&
            jsonObject.has("account")
        ) {
            val account = jsonObject.getJSONObject("account")
            // A missing flag counts as not HIPAA-compliant, and a flag that is not a boolean
            // throws JSONException, which is caught below.
            if (account.has("is_hipaa_compliant")) {
                val hipaa = account.getBoolean("is_hipaa_compliant")
                if (hipaa) {
                    throw AuthException(
                        AuthResult.Error(
                            AuthErrorType.HIPAA_USER,
                            null
                        )
                    )
                }
            }
            val clientId = jsonObject.getString("client_id")
            val oauthToken = jsonObject.getString("oauth_token")
            val refreshToken = jsonObject.getString("oauth_refresh_token")
            return HSOAuthToken(clientId, oauthToken, refreshToken)
        }
        // The server's own error text becomes the message; without an "error" key, the message is
        // null.
        if (jsonObject.has("error")) {
            throw AuthException(
                AuthResult.Error(
                    errorType = AuthErrorType.SERVER_ERROR,
                    errorMessage = jsonObject.getString("error"),
                )
            )
        }
        throw AuthException(
            reason = AuthResult.Error(
                AuthErrorType.SERVER_ERROR,
                errorMessage = null
            )
        )
    } catch (exception: JSONException) {
        // Reached when the body is not valid JSON or its account is not an object; the failure is
        // reported, then rethrown as SERVER_ERROR with the parser's message.
        CrashReporter.reportException("Failed to parse and verify auth response", exception, false)
        throw AuthException(
            reason = AuthResult.Error(
                errorType = AuthErrorType.SERVER_ERROR,
                errorMessage = exception.message,
            )
        )
    }
}

/*
 * Names the OAuth grant types and turns each into a form parameter set with one entry.
 */
package auth.oauth

import io.ktor.http.parametersOf
import io.ktor.http.Parameters

enum class GrantType {

    REFRESH_TOKEN,
    AUTHORIZATION_CODE;

    fun toFormParameter(): Parameters {
        // For example, REFRESH_TOKEN gives grant_type=refresh_token; because the when is
        // exhaustive, a new constant will not compile until it is given a value.
        val value: String = when (this) {
            REFRESH_TOKEN -> KEY_REFRESH_TOKEN
            AUTHORIZATION_CODE -> KEY_AUTHORIZATION_CODE
        }

        return parametersOf(KEY_GRANT_TYPE, value)
    }

    companion object {
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_AUTHORIZATION_CODE = "authorization_code"
        private const val KEY_GRANT_TYPE = "grant_type"
    }
}

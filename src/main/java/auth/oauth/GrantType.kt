package auth.oauth

import U.f0_2
import sd.G_2

enum class GrantType {

    REFRESH_TOKEN,
    AUTHORIZATION_CODE;

    fun toFormParameter(): G_2 {
        // Exhaustive when, so a new constant fails compilation until mapped here.
        val value: String = when (this) {
            REFRESH_TOKEN -> KEY_REFRESH_TOKEN
            AUTHORIZATION_CODE -> KEY_AUTHORIZATION_CODE
        }

        // The value goes under the grant_type key, e.g. refresh_token for REFRESH_TOKEN.
        return f0_2.e(KEY_GRANT_TYPE, value)
    }

    companion object {
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_AUTHORIZATION_CODE = "authorization_code"
        private const val KEY_GRANT_TYPE = "grant_type"
    }
}

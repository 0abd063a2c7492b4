/*
 * Persists the Apple sign-in verifier code and nonce through the injected SharedPrefs, one fixed
 * key per property. Each get and set goes straight to the store with no caching, and a null is
 * passed through as is.
 */
package auth.prefs

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
public class AppleSignInPrefs(private val authSharedPreference: SharedPrefs) : AppleSignInStore {

    override var verifierCode: String?
        get() = authSharedPreference[APPLE_VERIFIER_CODE]
        set(value) {
            authSharedPreference[APPLE_VERIFIER_CODE] = value
        }

    override var nonce: String?
        get() = authSharedPreference[APPLE_NONCE]
        set(value) {
            authSharedPreference[APPLE_NONCE] = value
        }

    private companion object {
        private const val APPLE_VERIFIER_CODE = "encrypted_signin_with_apple_verifier_code"
        private const val APPLE_NONCE = "encrypted_signin_with_apple_nonce"
    }
}

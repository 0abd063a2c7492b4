/*
 * Generates random state and host-nonce strings and derives a challenge from a verifier; there is
 * one instance per app scope. State and nonce each come from a fresh SecureRandom and differ on
 * every call. The challenge is deterministic, so the same verifier always gives the same output.
 */
package auth.signinwithapple

import android.util.Base64
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.security.MessageDigest
import java.security.SecureRandom

@SingleIn(AppScope::class)
class PkceCodeGenerator : SignInWithAppleHelper {

    /**
     * Each call returns a new value: 32 random bytes as unpadded URL-safe Base64, 43 characters.
     */
    override fun getState(): String {
            val secureStringSize = 32
            return SecureRandom()
                .run {
                    // nextBytes fills the array in place, and apply returns that filled array.
                    ByteArray(secureStringSize).apply { nextBytes(this) }
                }
                .let { bytes ->
                    Base64.encodeToString(
                        bytes,
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                }
        }

    /**
     * Decodes the verifier from unpadded URL-safe Base64 and hashes the decoded bytes with
     * SHA-256. The 32-byte digest is then rendered through ByteToHex as 64 lowercase hex
     * characters.
     */
    override fun buildPkceChallenge(verifierCode: String): String =
        MessageDigest.getInstance("SHA-256")
            .apply {
                // The hash covers the decoded bytes, not the verifier's text, so the verifier must
                // be valid Base64; malformed input makes decode throw IllegalArgumentException.
                Base64.decode(
                    verifierCode,
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                )
                    .run {
                        update(this, 0, this.size)
                    }
            }
            .digest()
            .joinToString(separator = "", transform = ByteToHex)

    /**
     * Same encoding as state, also new on every call, so callers must keep what they send.
     */
    override fun getHostNonce(): String {
            val keySize = 32
            return SecureRandom()
                .run { ByteArray(keySize).apply { nextBytes(this) } }
                .let { bytes ->
                    Base64.encodeToString(
                        bytes,
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                }
        }
}

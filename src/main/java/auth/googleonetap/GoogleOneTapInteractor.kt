package auth.googleonetap

import android.content.Intent
import com.google.android.gms.auth.api.identity.SignInCredential

interface GoogleOneTapInteractor {

    /** The One Tap credential in the result of Google's sign-in screen, or null when it holds none. */
    fun getSignInCredential(intent: Intent?): SignInCredential?

    /**
     * A failed request comes back as GoogleOneTapResult.Error tagged "DbxError", never as null.
     */
    suspend fun registerOrSignIn(
        idToken: String,
        isSignup: Boolean
    ): GoogleOneTapResult

}

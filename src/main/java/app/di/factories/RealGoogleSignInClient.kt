/*
 * Builds one Google sign-in client on first read of signInClient and caches it, requesting the
 * email and an ID token for the given server client ID, plus read-only contacts access when the
 * gate allows it.
 */
package app.di.factories

import android.content.Context
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealGoogleSignInClient(
    context: Context,
    requestContactsGate: SignInGate,
    googleServerClientId: String,
) : GoogleClientProvider {

    override val signInClient by lazy {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        builder.requestEmail()

        // The gate is read only once, when the client is first built, so later changes to it leave
        // the cached client unchanged.
        if (requestContactsGate.isEnabled()) {
            builder.requestScopes(GOOGLE_CONTACTS_SCOPE)
        }

        builder.requestIdToken(googleServerClientId)

        com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, builder.build())
    }

    companion object {
        private val GOOGLE_CONTACTS_SCOPE = Scope("https://www.googleapis.com/auth/contacts.readonly")
    }
}

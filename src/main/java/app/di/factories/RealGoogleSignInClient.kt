package app.di.factories

import android.content.Context
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import scopes.AppScope

@SingleIn(AppScope::class)
class RealGoogleSignInClient(
    context: Context,
    requestContactsGate: SignInGate,
    googleServerClientId: String,
) : GoogleClientProvider {

    /**
     * Built once on first access; the contacts gate is read only then, so later changes to it do
     * not affect this client.
     */
    override val signInClient by lazy {
        val builder = GoogleSignInOptions.a_2(GoogleSignInOptions.F)
        builder.b()

        if (requestContactsGate.isEnabled) {
            builder.e(GOOGLE_CONTACTS_SCOPE)
        }

        builder.f(googleServerClientId)

        com.google.android.gms.auth.api.signin.a_2.a(context, builder.a())
    }

    companion object {
        private val GOOGLE_CONTACTS_SCOPE = Scope("https://www.googleapis.com/auth/contacts.readonly")
    }
}

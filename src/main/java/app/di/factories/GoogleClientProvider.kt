/*
 * Supplies the Google Sign-In client that callers use to start sign-in.
 */
package app.di.factories

import com.google.android.gms.auth.api.signin.GoogleSignInClient

interface GoogleClientProvider {
    val signInClient: GoogleSignInClient
}

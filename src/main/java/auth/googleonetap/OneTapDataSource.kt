/*
 * Single suspend call to register or sign in with a One Tap token.
 */
package auth.googleonetap

import app.auth7.OneTapResult

interface OneTapDataSource {

    suspend fun registerOrSignInWith1tap(
        idToken: String,
        isSignup: Boolean
    ): OneTapResult?

}

package auth.googleonetap

interface GoogleOneTapInteractor {

    /**
     * A failed request comes back as GoogleOneTapResult.Error tagged "DbxError", never as null.
     */
    suspend fun registerOrSignIn(
        idToken: String,
        isSignup: Boolean
    ): GoogleOneTapResult

}

/*
 * Contract for recording One Tap outcomes, each tagged signup or sign-in.
 */
package auth.googleonetap

interface GoogleOneTapLogger {

    fun logError(
        error: String,
        isSignup: Boolean
    )

    fun logSuccess(
        userId: String,
        isSignup: Boolean
    )

}

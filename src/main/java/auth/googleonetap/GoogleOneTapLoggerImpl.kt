/*
 * Turns One Tap outcomes into analytics events. Each call builds one event object, stamps it with
 * the signup flag plus either the error text or the user id, and hands it to the injected
 * RequestConfigurer through the aliased analytics log extension.
 */
package auth.googleonetap

import app.scope.AppScope
import analytics.log as dispatch
import app.analytics.events.AuthSucceedSignInWithGoogleOneTap
import app.analytics.events.GoogleOneTapError
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

/**
 * Handles the implementation for Google One Tap logging.
 */
@SingleIn(clazz = AppScope::class)
class GoogleOneTapLoggerImpl(
    private val analyticsLoggers: RequestConfigurer
) : GoogleOneTapLogger {

    override fun logError(
        error: String,
        isSignup: Boolean
    ) {
        val event = GoogleOneTapError().apply {
            setIsSignup(isSignup)
            setErrorMessage(error)
        }

        // Dispatched only after both setters have run, so the event carries both fields.
        event.dispatch(analyticsLoggers)
    }

    override fun logSuccess(
        userId: String,
        isSignup: Boolean
    ) {
        val event = AuthSucceedSignInWithGoogleOneTap().apply {
            setIsSignup(isSignup)
            setUserId(userId)
        }

        event.dispatch(analyticsLoggers)
    }

}

/*
 * Turns Google sign-in and sign-up callbacks from GoogleLoginView into analytics events. Each call
 * builds one event and hands it, with the injected RequestConfigurer, to EventLogging.log. Sign-in
 * and sign-up share the initiate, success and failure event types, and only the isSignup flag
 * tells them apart. The two failure methods map each result variant to a fixed numeric code and
 * attach an error message and request ID when one exists. No mutable state is kept, and the gating
 * provider is only read for the implicit terms-of-service state on sign-up success.
 */
package app.di.factories

import analytics.AnalyticsSender as EventLogging
import app.analytics.events.AuthAppSignupMarketingOptInCheckboxClicked
import app.analytics.events.AuthAppSignupTosCheckboxClicked
import app.analytics.events.AuthSucceedSignInWithGoogle
import app.analytics.events.AuthSurface
import app.analytics.events.InitiateSignInWithGoogleEvent
import app.analytics.events.LoginEntryPoint
import app.analytics.events.SignInWithGoogleFailure
import app.analytics.events.SignUpThirdPartyPageRenderedEvent
import app.auth7.GoogleLoginException
import app.resources4.implicitTosState
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.talrerel.DefaultTalreRelProvider
import provider.RequestConfigurer
import app.scope.AppScope

/**
 * Logs analytics events for Google sign-in and sign-up
 */
@SingleIn(AppScope::class)
class AuthAnalyticsLogger constructor(
    private val analyticsLoggers: RequestConfigurer,
    private val noAuthGatingInteractor: DefaultTalreRelProvider
) : GoogleLoginView {

    /**
     * Both checkbox trackers record the checked value as passed and tag the event with the Google
     * sign-up page surface, so the two events differ only in event type.
     */
    override fun trackMarketingOptInChecked(checked: Boolean) {
        EventLogging.log(
            AuthAppSignupMarketingOptInCheckboxClicked().apply {
                setChecked(checked)
                setSurface(AuthSurface.GOOGLE_SIGN_UP_PAGE)
            },
            analyticsLoggers
        )
    }

    override fun trackTosChecked(checked: Boolean) {
        EventLogging.log(
            AuthAppSignupTosCheckboxClicked().apply {
                setChecked(checked)
                setSurface(AuthSurface.GOOGLE_SIGN_UP_PAGE)
            },
            analyticsLoggers
        )
    }

    override fun trackSignUpInitiated() {
        // Uses the same event type as trackSignInInitiated, and isSignup true is the only field
        // that separates a sign-up start from a sign-in start.
        EventLogging.log(InitiateSignInWithGoogleEvent().apply { setIsSignup(true) }, analyticsLoggers)
    }

    override fun trackSignUpPageRendered(oneTap: Boolean) {
        EventLogging.log(
            SignUpThirdPartyPageRenderedEvent().apply {
                // The entry point depends on oneTap: true logs SIGN_IN_WITH_GOOGLE_ONE_TAP and
                // false logs SIGN_IN_WITH_GOOGLE.
                setEventObject(
                    if (oneTap) LoginEntryPoint.SIGN_IN_WITH_GOOGLE_ONE_TAP
                    else LoginEntryPoint.SIGN_IN_WITH_GOOGLE
                )
            },
            analyticsLoggers
        )
    }

    override fun trackSignUpSucceeded(userId: String) {
        EventLogging.log(
            AuthSucceedSignInWithGoogle().apply {
                setIsSignup(true)
                setUserId(userId)
                // Only the sign-up success event carries the implicit terms-of-service state, read
                // from the provider when the event is logged; trackSignInSucceeded leaves it
                // unset.
                setImplicitTos(noAuthGatingInteractor.implicitTosState)
            },
            analyticsLoggers
        )
    }

    override fun trackSignInSucceeded(userId: String) {
        EventLogging.log(
            AuthSucceedSignInWithGoogle().apply {
                setIsSignup(false)
                setUserId(userId)
            },
            analyticsLoggers
        )
    }

    override fun trackSignInFailed(error: GoogleLoginResult) {
        // The error code and flag are set while the event is built, and the message and request ID
        // are added afterwards because either may be null.
        val authEvent = SignInWithGoogleFailure().apply {
            setErrorCode(
                when(error) {
                    // Each variant gets its own code, starting at 5000 and rising in steps of
                    // 1000. The Double is sent as text, so Idle is logged as "5000.0". trackSignUpFailed
                    // reuses 5000 to 7000 for other meanings, and only the isSignup flag tells the
                    // two code sets apart.
                    GoogleLoginResult.Idle -> 5000.0
                    is GoogleLoginResult.Failure -> 6000.0
                    GoogleLoginResult.Dismissed -> 7000.0
                    is GoogleLoginResult.RequiresTwoFactor -> 8000.0
                    is GoogleLoginResult.Unknown -> 9000.0
                    is GoogleLoginResult.RequiresPassword -> 10000.0
                    is GoogleLoginResult.RequiresSignUp -> 11000.0
                    GoogleLoginResult.Cancelled -> 12000.0
                }.toString()
            )
            setIsSignup(false)
        }
        // The message depends on the variant. A Failure whose cause is a GoogleLoginException
        // gives the name of its error value's tag. Any other Failure gives the cause's message,
        // which is null when the cause or its message is null. RequiresTwoFactor gives its
        // description.
        val errorMessage: String? = when(error) {
            is GoogleLoginResult.Failure -> {
                when (error.cause) {
                    is GoogleLoginException -> error.cause.errorValue.tag.name
                    else -> error.cause?.message
                }
            }
            is GoogleLoginResult.RequiresTwoFactor -> error.description
            GoogleLoginResult.Cancelled,
            GoogleLoginResult.Idle,
            is GoogleLoginResult.RequiresPassword,
            is GoogleLoginResult.RequiresSignUp,
            is GoogleLoginResult.Unknown,
            GoogleLoginResult.Dismissed -> null
        }
        // Only a Failure supplies a request ID, taken from its message property; every other
        // variant leaves it null.
        val requestId: String? = when(error) {
            is GoogleLoginResult.Failure -> error.message
            GoogleLoginResult.Cancelled,
            GoogleLoginResult.Idle,
            is GoogleLoginResult.RequiresPassword,
            is GoogleLoginResult.RequiresSignUp,
            is GoogleLoginResult.Unknown,
            is GoogleLoginResult.RequiresTwoFactor,
            GoogleLoginResult.Dismissed -> null
        }

        // Each setter runs only for a non-null value, so a Dismissed result, for example, logs
        // just the code "7000.0" and isSignup false.
        errorMessage?.let{ authEvent.setErrorMessage(it) }
        requestId?.let{ authEvent.setRequestId(it) }

        EventLogging.log(authEvent, analyticsLoggers)
    }

    /**
     * Logs the initiate event with isSignup false, the counterpart of trackSignUpInitiated.
     */
    override fun trackSignInInitiated() {
        EventLogging.log(
            InitiateSignInWithGoogleEvent().apply { setIsSignup(false) },
            analyticsLoggers
        )
    }

    override fun trackSignUpFailed(error: GoogleLoginFailure) {
        EventLogging.log(
            SignInWithGoogleFailure().apply {
                // Traced: an Error logs "5000.0", Unknown logs "6000.0" and Cancelled logs
                // "7000.0", each with isSignup true.
                setErrorCode(
                    when (error) {
                        is GoogleLoginFailure.Error -> 5000.0
                        GoogleLoginFailure.Unknown -> 6000.0
                        GoogleLoginFailure.Cancelled -> 7000.0
                    }.toString()
                )
                setIsSignup(true)

                // Unlike trackSignInFailed, an Error's message is always its cause's message, with
                // no special handling of GoogleLoginException tags.
                val errorMessage: String? = when (error) {
                    is GoogleLoginFailure.Error -> error.cause?.message
                    GoogleLoginFailure.Unknown -> null
                    GoogleLoginFailure.Cancelled -> null
                }
                val requestId: String? = when (error) {
                    is GoogleLoginFailure.Error -> error.message
                    GoogleLoginFailure.Unknown -> null
                    GoogleLoginFailure.Cancelled -> null
                }
                // Inside apply, this is the failure event being built, so both optional fields are
                // set before EventLogging.log receives it.
                errorMessage?.let{ this.setErrorMessage(it) }
                requestId?.let{ this.setRequestId(it) }
            },
            analyticsLoggers
        )
    }
}

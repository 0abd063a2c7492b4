/*
 * Defines the "auth_ui.fail_sign_in_with_google" event with no flags; it records error code,
 * message and request id strings and whether the attempt was a sign-up, each setter writing one
 * key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Sign in with google failure
 */
public final class SignInWithGoogleFailure extends EventBase {
    public SignInWithGoogleFailure() {
        super("auth_ui.fail_sign_in_with_google", SignInWithGoogleFailure.flags, false);
    }

    public final void setErrorCode(final String error_code) {
        putValue("error_code", error_code);
    }

    public final void setErrorMessage(final String error_message) {
        putValue("error_message", error_message);
    }

    public final void setIsSignup(final boolean is_signup) {
        // The boolean is stored as the text "true" or "false", the same form GoogleOneTapError
        // uses.
        putValue("is_signup", is_signup ? "true" : "false");
    }

    public final void setRequestId(final String request_id) {
        putValue("request_id", request_id);
    }

    private static final List<String> flags = Arrays.asList();
}

/*
 * Defines the "auth_ui.fail_sign_in_with_apple" event with no flags; it records error code, error
 * domain and request id strings, plus an is_signup value that can only be "false".
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Sign in with Apple failure
 */
public final class SignInWithAppleFailure extends EventBase {
    public SignInWithAppleFailure() {
        super("auth_ui.fail_sign_in_with_apple", SignInWithAppleFailure.flags, false);
    }

    public final void setErrorCode(final String error_code) {
        putValue("error_code", error_code);
    }

    public final void setErrorDomain(final String error_domain) {
        putValue("error_domain", error_domain);
    }

    public final void setIsSignupFalse() {
        // Unlike SignInWithGoogleFailure's boolean setter, this one takes no argument and only
        // ever writes "false".
        putValue("is_signup", "false");
    }

    public final void setRequestId(final String request_id) {
        // The request id is stored as given under "request_id".
        putValue("request_id", request_id);
    }

    private static final List<String> flags = Arrays.asList();
}

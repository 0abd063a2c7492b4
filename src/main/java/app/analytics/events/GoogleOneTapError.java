/*
 * Defines the "auth_ui.error_google_one_tap" event with no flags, carrying an error message string
 * and whether the attempt was a sign-up.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Google One Tap error
 */
public final class GoogleOneTapError extends EventBase {
    public GoogleOneTapError() {
        super("auth_ui.error_google_one_tap", GoogleOneTapError.flags, false);
    }

    public final void setErrorMessage(final String error_message) {
        putValue("error_message", error_message);
    }

    public final void setIsSignup(final boolean is_signup) {
        // The boolean is stored as the literal text "true" or "false", so readers of the value see
        // a string, not a boolean.
        putValue("is_signup", is_signup ? "true" : "false");
    }

    private static final List<String> flags = Arrays.asList();
}

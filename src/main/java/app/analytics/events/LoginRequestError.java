/*
 * Defines the "login.login_request_error" event with no flags; it records a fixed action, a
 * LoginErrorReason and two message strings, each setter writing its own key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class LoginRequestError extends EventBase {
    public LoginRequestError() {
        super("login.login_request_error", LoginRequestError.flags, false);
    }

    public final void setActionMagicLinkSignIn() {
        // This class can only ever write "MagicLinkSignIn" under "action".
        putValue("action", "MagicLinkSignIn");
    }

    public final void setCauseMessage(final String cause_message) {
        putValue("cause_message", cause_message);
    }

    public final void setExceptionMessage(final String exception_message) {
        putValue("exception_message", exception_message);
    }

    public final void setReason(final LoginErrorReason reason) {
        // reason.toString() runs before putValue, so a null reason throws NullPointerException and
        // nothing is stored.
        putValue("reason", reason.toString());
    }

    private static final List<String> flags = Arrays.asList();
}

/*
 * Defines the "password_reset.error" event with the single flag "active" and true, carrying one
 * error string under the key "error".
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Error occurred when resetting password
 */
public final class PasswordResetError extends EventBase {
    public PasswordResetError() {
        super("password_reset.error", PasswordResetError.flags, true);
    }

    public final void setError(final String error) {
        putValue("error", error);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

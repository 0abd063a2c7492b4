/*
 * Defines the "password_reset.generic_error" event, which has no setters and is built with the
 * single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Generic error occurred when resetting password
 */
public final class PasswordResetGenericError extends EventBase {
    public PasswordResetGenericError() {
        super("password_reset.generic_error", PasswordResetGenericError.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

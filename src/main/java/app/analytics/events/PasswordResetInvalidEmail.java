/*
 * Defines the "password_reset.invalid_email" event, which has no setters and is built with the
 * single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Invalid email provided when resetting password
 */
public final class PasswordResetInvalidEmail extends EventBase {
    public PasswordResetInvalidEmail() {
        super("password_reset.invalid_email", PasswordResetInvalidEmail.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

/*
 * Defines the "password_reset.password_reset_page_rendered" event, which has no setters and is
 * built with the single flag "active" and true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Page for resetting password successfully rendered
 */
public final class PasswordResetPageRendered extends EventBase {
    public PasswordResetPageRendered() {
        super("password_reset.password_reset_page_rendered", PasswordResetPageRendered.flags, true);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

/*
 * Analytics event for a password reset that requires SSO; it has no setters and registers the
 * single state key active with flag true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class PasswordResetRequiresSsoEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public PasswordResetRequiresSsoEvent() {
        super("password_reset.requires_sso", stateKeys, true);
    }
}

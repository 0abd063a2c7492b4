/*
 * Analytics event for a sent password reset, with no setters, the single state key active and flag
 * true.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class PasswordResetSentEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public PasswordResetSentEvent() {
        super("password_reset.sent", stateKeys, true);
    }
}

/*
 * Defines the "auth_ui.fail_two_factor_not_received" event, which has no setters and is built with
 * an empty flag list and false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Two factor code not received failure
 */
public final class TwoFactorNotReceivedFailure extends EventBase {
    public TwoFactorNotReceivedFailure() {
        super("auth_ui.fail_two_factor_not_received", TwoFactorNotReceivedFailure.flags, false);
    }

    private static final List<String> flags = Arrays.asList();
}

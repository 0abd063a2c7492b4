/*
 * Analytics event for starting two-factor sign-in, with no setters, an empty state-key list and
 * flag false passed to EventBase.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class InitiateTwoFactorSignInEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public InitiateTwoFactorSignInEvent() {
        super("auth_ui.initiate_two_factor_sign_in", stateKeys, false);
    }
}

/*
 * Analytics event for starting single sign-on, with no properties, an empty state-key list and
 * flag false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class InitiateSsoEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public InitiateSsoEvent() {
        super("auth_ui.initiate_sso", stateKeys, false);
    }
}

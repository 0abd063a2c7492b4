/*
 * Analytics event for choosing SSO login, with no setters, an empty state-key list and flag false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SelectLoginViaSsoEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SelectLoginViaSsoEvent() {
        super("auth_ui.select_login_via_sso", stateKeys, false);
    }
}

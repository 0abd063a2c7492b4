/*
 * Analytics event for choosing email login, with no setters, an empty state-key list and flag
 * false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SelectLoginViaEmailEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SelectLoginViaEmailEvent() {
        super("auth_ui.select_login_via_email", stateKeys, false);
    }
}

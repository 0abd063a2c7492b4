/*
 * Analytics event for showing the two-factor page, with no setters, empty state keys and flag
 * false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ShownTwoFactorPageEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public ShownTwoFactorPageEvent() {
        super("auth_ui.shown_two_factor_page", stateKeys, false);
    }
}

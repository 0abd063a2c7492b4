/*
 * Analytics event for choosing the having-trouble-signing-in option, with no setters, empty state
 * keys and flag false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SelectHavingTroubleSigningInEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[0]);

    public SelectHavingTroubleSigningInEvent() {
        super("auth_ui.select_having_trouble_signing_in", stateKeys, false);
    }
}

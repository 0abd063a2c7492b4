/*
 * Defines the "scan.toggle.next.tapped" event with the single flag "active" and true, carrying
 * connectivity, session id and source strings under the keys the other scan events use.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanToggleNextTapped extends EventBase {
    public ScanToggleNextTapped() {
        super("scan.toggle.next.tapped", ScanToggleNextTapped.flags, true);
    }

    public final void setConnectivity(final String connectivity) {
        putValue("connectivity", connectivity);
    }

    public final void setSessionId(final String session_id) {
        putValue("session_id", session_id);
    }

    public final void setSource(final String source) {
        putValue("source", source);
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

/*
 * Defines the "scan.start" event with the single flag "active" and true, carrying connectivity,
 * session id and source strings under the keys the later scan events reuse.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * A scan was started.
 */
public final class ScanStart extends EventBase {
    public ScanStart() {
        super("scan.start", ScanStart.flags, true);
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

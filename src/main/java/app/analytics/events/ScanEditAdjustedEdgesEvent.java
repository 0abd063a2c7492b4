/*
 * Analytics event for adjusting page edges during scan editing, with state key active and flag
 * true; connectivity, session_id and source are stored unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanEditAdjustedEdgesEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanEditAdjustedEdgesEvent() {
        super("scan.edit.adjusted_edges", stateKeys, true);
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}

/*
 * Analytics event for tapping done in scan editing, registered with state key active and flag
 * true. The adjusted_edges, adjusted_enhancement and rotated flags are written as the strings true
 * or false, while enhancement_type, connectivity, session_id and source keep their strings
 * unchanged; each setter writes exactly one key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanEditTappedDoneEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanEditTappedDoneEvent() {
        super("scan.edit.tapped.done", stateKeys, true);
    }

    public final void setAdjustedEdges(boolean value) {
        putValue("adjusted_edges", value ? "true" : "false");
    }

    public final void setAdjustedEnhancement(boolean value) {
        putValue("adjusted_enhancement", value ? "true" : "false");
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    public final void setEnhancementType(String value) {
        putValue("enhancement_type", value);
    }

    public final void setRotated(boolean value) {
        putValue("rotated", value ? "true" : "false");
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}

/*
 * Defines the "scan.settings.change_dir.cancel" event with the single flag "active" and true,
 * carrying connectivity, session id and source strings under the same keys as the other scan
 * events.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanSettingsChangeDirCancel extends EventBase {
    public ScanSettingsChangeDirCancel() {
        super("scan.settings.change_dir.cancel", ScanSettingsChangeDirCancel.flags, true);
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

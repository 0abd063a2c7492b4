/*
 * Defines the "scan.settings.tapped.file_type" event with the single flag "active" and true;
 * besides the shared connectivity, session id and source strings it records the chosen file type.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanSettingsTappedFileType extends EventBase {
    public ScanSettingsTappedFileType() {
        super("scan.settings.tapped.file_type", ScanSettingsTappedFileType.flags, true);
    }

    public final void setConnectivity(final String connectivity) {
        putValue("connectivity", connectivity);
    }

    public final void setFileType(final String file_type) {
        // Uses the same "file_type" key that ScanTappedSave writes.
        putValue("file_type", file_type);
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

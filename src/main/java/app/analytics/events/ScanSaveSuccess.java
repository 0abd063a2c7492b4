/*
 * Defines the "scan.save.success" event with the single flag "active" and true; its setters attach
 * connectivity, session id, source, a page count, the completion time and a fixed logging version,
 * converting numbers to text. The session id key matches the other scan events.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * The scan has been successfully saved
 */
public final class ScanSaveSuccess extends EventBase {
    public ScanSaveSuccess() {
        super("scan.save.success", ScanSaveSuccess.flags, true);
    }

    public final void setConnectivity(final String connectivity) {
        putValue("connectivity", connectivity);
    }

    /**
     * Current version of the event dict
     */
    public final void setLoggingVersion() {
        // Takes no argument and always writes "2", so every call records the same version.
        putValue("logging_version", Integer.toString(2));
    }

    public final void setNumPages(final int num_pages) {
        // A count of 3 pages is stored as "3".
        putValue("num_pages", Integer.toString(num_pages));
    }

    public final void setSessionId(final String session_id) {
        putValue("session_id", session_id);
    }

    public final void setSource(final String source) {
        putValue("source", source);
    }

    public final void setTimeToCompleteMs(final double time_to_complete_ms) {
        // Double.toString keeps a decimal point, so 1500 ms becomes "1500.0", and values of 10
        // million or more switch to exponent form, e.g. "1.0E7".
        putValue("time_to_complete_ms", Double.toString(time_to_complete_ms));
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

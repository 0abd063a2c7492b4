/*
 * Defines the "scan.tapped.save" event with the single flag "active" and true. Its setters attach
 * the shared connectivity, session id and source strings, the file type, two booleans stored as
 * "true" or "false", a fixed delete_originals value and a fixed logging version. Each setter
 * writes only its own key, so they can be called in any order.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Save was tapped for the scan and a save attempt initiated.
 */
public final class ScanTappedSave extends EventBase {
    public ScanTappedSave() {
        super("scan.tapped.save", ScanTappedSave.flags, true);
    }

    public final void setChangedDir(final boolean changed_dir) {
        // The boolean becomes the text "true" or "false".
        putValue("changed_dir", changed_dir ? "true" : "false");
    }

    public final void setConnectivity(final String connectivity) {
        putValue("connectivity", connectivity);
    }

    public final void setDeleteOriginalsFalse() {
        // delete_originals can only be set to "false" here; no setter writes "true".
        putValue("delete_originals", "false");
    }

    public final void setFileType(final String file_type) {
        putValue("file_type", file_type);
    }

    public final void setFilenameChanged(final boolean filename_changed) {
        // Like changed_dir, the boolean is stored as text.
        putValue("filename_changed", filename_changed ? "true" : "false");
    }

    /**
     * Current version of the event dict
     */
    public final void setLoggingVersion() {
        // Takes no argument and always writes "2", the same version ScanSaveSuccess records.
        putValue("logging_version", Integer.toString(2));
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

/*
 * Analytics event for tapping cancel in the scan camera, with state key active and flag true;
 * connectivity, session_id and source are stored as given.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCameraTappedCancelEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCameraTappedCancelEvent() {
        super("scan.camera.tapped.cancel", stateKeys, true);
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

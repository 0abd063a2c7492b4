/*
 * Analytics event for cancelling the camera-roll picker, registered with state key active and flag
 * true; each setter stores its string unchanged under connectivity, session_id or source.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCameraRollCancelEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCameraRollCancelEvent() {
        super("scan.camera_roll.tapped.cancel", stateKeys, true);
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

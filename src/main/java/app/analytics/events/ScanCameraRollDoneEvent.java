/*
 * Analytics event for finishing the camera-roll picker, registered with state key active and flag
 * true; connectivity, session_id and source strings are stored unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCameraRollDoneEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCameraRollDoneEvent() {
        super("scan.camera_roll.tapped.done", stateKeys, true);
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    /**
     * Takes no count: num_selected is always written as the string 1.
     */
    public final void setNumSelected() {
        putValue("num_selected", Integer.toString(1));
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}

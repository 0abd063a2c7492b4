/*
 * Analytics event for taking a photo in the scan camera, registered with state key active and flag
 * true. Boolean setters write the strings true or false, and connectivity, session_id and source
 * pass through unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCameraTakePhotoEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCameraTakePhotoEvent() {
        super("scan.camera.tapped.take_photo", stateKeys, true);
    }

    public final void setAutoMode(boolean value) {
        putValue("auto_mode", value ? "true" : "false");
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    public final void setFlashEnabled(boolean value) {
        putValue("flash_enabled", value ? "true" : "false");
    }

    public final void setFoundQuad(boolean value) {
        putValue("found_quad", value ? "true" : "false");
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }

    /**
     * Takes no argument: tapped_to_focus is always recorded as false.
     */
    public final void setTappedToFocus() {
        putValue("tapped_to_focus", "false");
    }

    /**
     * Uses Double.toString, so 1500 milliseconds is stored as 1500.0.
     */
    public final void setTimeInCameraMs(double value) {
        putValue("time_in_camera_ms", Double.toString(value));
    }

    public final void setTorchEnabled(boolean value) {
        putValue("torch_enabled", value ? "true" : "false");
    }
}

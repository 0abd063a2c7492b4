/*
 * Analytics event for the scan camera starting, registered with state key active and flag true.
 * Camera and preview sizes are separate int properties stored as decimal strings, so a 1920 by
 * 1080 camera writes camera_width 1920 and camera_height 1080 independently of the preview pair;
 * connectivity, session_id and source strings pass through unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCameraStartEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCameraStartEvent() {
        super("scan.camera.start", stateKeys, true);
    }

    public final void setCameraHeight(int value) {
        putValue("camera_height", Integer.toString(value));
    }

    public final void setCameraWidth(int value) {
        putValue("camera_width", Integer.toString(value));
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    public final void setPreviewHeight(int value) {
        putValue("preview_height", Integer.toString(value));
    }

    public final void setPreviewWidth(int value) {
        putValue("preview_width", Integer.toString(value));
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}

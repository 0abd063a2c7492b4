/*
 * Defines the "scan.screen.view" event with the single flag "active" and true; alongside the
 * screen name it takes the connectivity, session id and source strings that the other scan events
 * also carry.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * A screen in the scanner was viewed
 */
public final class ScanScreenView extends EventBase {
    public ScanScreenView() {
        super("scan.screen.view", ScanScreenView.flags, true);
    }

    public final void setConnectivity(final String connectivity) {
        putValue("connectivity", connectivity);
    }

    public final void setScreen(final String screen) {
        // The screen name is stored as given under "screen".
        putValue("screen", screen);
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

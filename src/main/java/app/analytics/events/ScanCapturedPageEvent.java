/*
 * Analytics event for a captured scan page, with state key active and flag true; connectivity,
 * session_id and source strings are stored unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanCapturedPageEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanCapturedPageEvent() {
        super("scan.captured_page", stateKeys, true);
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    /**
     * Stores the source type's toString under page_source; a null argument throws
     * NullPointerException.
     */
    public final void setPageSource(ImageSourceType imageSourceType) {
        putValue("page_source", imageSourceType.toString());
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }
}

/*
 * Analytics event for moving a scanned page while arranging, registered with state key active and
 * flag true. Integer setters store decimal strings, so moving page 3 to position 1 among 5 pages
 * writes from_page_num 3, to_page_num 1 and num_pages 5; connectivity, session_id and source
 * strings pass through unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanArrangeMovedPageEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanArrangeMovedPageEvent() {
        super("scan.arrange.moved_page", stateKeys, true);
    }

    public final void setConnectivity(String value) {
        putValue("connectivity", value);
    }

    public final void setFromPageNum(int value) {
        putValue("from_page_num", Integer.toString(value));
    }

    public final void setNumPages(int value) {
        putValue("num_pages", Integer.toString(value));
    }

    public final void setSessionId(String value) {
        putValue("session_id", value);
    }

    public final void setSource(String value) {
        putValue("source", value);
    }

    public final void setToPageNum(int value) {
        putValue("to_page_num", Integer.toString(value));
    }
}

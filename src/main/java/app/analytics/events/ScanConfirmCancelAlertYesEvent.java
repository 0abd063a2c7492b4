/*
 * Analytics event for answering yes on the confirm-cancel alert, with state key active and flag
 * true; setters store connectivity, session_id and source strings unchanged.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanConfirmCancelAlertYesEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public ScanConfirmCancelAlertYesEvent() {
        super("scan.confirm_cancel_alert.tapped.yes", stateKeys, true);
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

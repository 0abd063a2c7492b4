/*
 * Records scan.preview.add_page.cancelled with connectivity, session id and source.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewAddPageCancelled extends EventBase {
  public ScanPreviewAddPageCancelled() {
    // The constructor passes the event name, the "active" list and true.
    super("scan.preview.add_page.cancelled", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  public final void setSessionId(String sessionId) {
    putValue("session_id", sessionId);
  }
  public final void setSource(String source) {
    putValue("source", source);
  }

  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}

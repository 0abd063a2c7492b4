/*
 * Records scan.preview.tapped.cancel with connectivity, session id and source; the constructor
 * supplies true and the "active" list.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedCancel extends EventBase {
  public ScanPreviewTappedCancel() {
    super("scan.preview.tapped.cancel", attributeNames, true);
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

/*
 * Records scan.preview.tapped.edit with connectivity, session id and source strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedEdit extends EventBase {
  public ScanPreviewTappedEdit() {
    super("scan.preview.tapped.edit", attributeNames, true);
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

  /**
   * The single attribute name is "active".
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}

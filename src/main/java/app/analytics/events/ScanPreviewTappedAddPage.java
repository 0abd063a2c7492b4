/*
 * Records scan.preview.tapped.add_page with connectivity, session id and source strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedAddPage extends EventBase {
  public ScanPreviewTappedAddPage() {
    super("scan.preview.tapped.add_page", attributeNames, true);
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
   * One-entry list holding "active", paired with true in the constructor.
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}

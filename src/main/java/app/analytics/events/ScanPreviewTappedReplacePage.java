/*
 * Records scan.preview.tapped.replace_page with connectivity, session id and source; the matching
 * cancel event is scan.preview.replace_page.cancelled.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedReplacePage extends EventBase {
  public ScanPreviewTappedReplacePage() {
    super("scan.preview.tapped.replace_page", attributeNames, true);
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

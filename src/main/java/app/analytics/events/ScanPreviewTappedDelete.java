/*
 * Records scan.preview.tapped.delete with connectivity, session id and source, each passed to
 * putValue under its snake_case key.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedDelete extends EventBase {
  public ScanPreviewTappedDelete() {
    super("scan.preview.tapped.delete", attributeNames, true);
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

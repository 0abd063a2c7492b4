/*
 * Records scan.preview.tapped.rotate with connectivity, session id and source; it is a separate
 * event from scan.edit.tapped_rotate.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedRotate extends EventBase {
  public ScanPreviewTappedRotate() {
    super("scan.preview.tapped.rotate", attributeNames, true);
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

/*
 * Records scan.edit.tapped_rotate with connectivity, session id and source; its name uses
 * tapped_rotate, while the preview rotate event uses tapped.rotate.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanEditTappedRotate extends EventBase {
  public ScanEditTappedRotate() {
    super("scan.edit.tapped_rotate", attributeNames, true);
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
   * The single attribute name is "active", passed with true.
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}

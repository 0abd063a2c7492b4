/*
 * Records scan.permissions.camera_roll.denied with connectivity, session id and source strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPermissionsCameraRollDenied extends EventBase {
  public ScanPermissionsCameraRollDenied() {
    super("scan.permissions.camera_roll.denied", attributeNames, true);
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
   * The only attribute name, "active", is handed to EventBase together with true.
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}

/*
 * Records scan.permissions.camera.authorized with connectivity, session id and source, the same
 * three fields as its denied counterpart.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPermissionsCameraAuthorized extends EventBase {
  public ScanPermissionsCameraAuthorized() {
    super("scan.permissions.camera.authorized", attributeNames, true);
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
   * Fixed-size list with one entry, "active"; adding to it would throw
   * UnsupportedOperationException.
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
